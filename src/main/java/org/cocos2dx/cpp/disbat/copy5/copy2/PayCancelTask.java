/*
 * Runs on the GL thread for a cancelled purchase and reports a failed charge to the engine.
 */
package org.cocos2dx.cpp.disbat.copy5.copy2;

import org.zy.cpp.Compiler;

class PayCancelTask implements Runnable{
    final PayCallback outer;

    PayCancelTask(PayCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Compiler.Run(true);
        Compiler.ChargeFailed();
    }
}
