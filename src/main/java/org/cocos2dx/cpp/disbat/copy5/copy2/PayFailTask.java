/*
 * Queued for billing result code 2; calls Compiler.Run(true) and reports the charge as failed.
 */
package org.cocos2dx.cpp.disbat.copy5.copy2;

import org.zy.cpp.Compiler;

class PayFailTask implements Runnable{
    final PayCallback outer;

    PayFailTask(PayCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Compiler.Run(true);
        Compiler.ChargeFailed();
    }
}
