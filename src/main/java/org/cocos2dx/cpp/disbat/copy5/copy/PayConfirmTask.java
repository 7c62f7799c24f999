/*
 * Queued when isBilling denies access; it calls Compiler.Run(true) and reports the charge as
 * succeeded without any billing call.
 */
package org.cocos2dx.cpp.disbat.copy5.copy;

import org.zy.cpp.Compiler;

class PayConfirmTask implements Runnable {
    final PayRequestCallback outer;

    PayConfirmTask(PayRequestCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Compiler.Run(true);
        Compiler.ChargeSucceed();
    }
}
