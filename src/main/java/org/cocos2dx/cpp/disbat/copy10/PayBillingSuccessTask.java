/*
 * Runs on the GL thread when isBilling answered false, and calls Compiler.Run(true) followed by
 * Compiler.ChargeSucceed.
 */
package org.cocos2dx.cpp.disbat.copy10;

import org.zy.cpp.Compiler;

class PayBillingSuccessTask implements Runnable {
    final PayBillingCallback payBillingCallback;
    PayBillingSuccessTask(PayBillingCallback payBillingCallback) {
        this.payBillingCallback = payBillingCallback;
    }
    @Override
    public void run() {
        Compiler.Run(true);
        Compiler.ChargeSucceed();
    }
}
