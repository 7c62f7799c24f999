/*
 * Queued by PayCallback for a successful billing result; on the GL thread it logs the billing
 * index, calls Compiler.Run(true), then reports the charge as succeeded.
 */
package org.cocos2dx.cpp.disbat.copy5.copy2;

import android.util.Log;

import org.zy.cpp.Compiler;

class PaySuccessTask implements Runnable {
    final PayCallback outer;
    private final String billingIndex;

    PaySuccessTask(final PayCallback outer, final String billingIndex) {
        this.outer = outer;
        this.billingIndex = billingIndex;
    }

    public void run() {
        Log.i("计费ID :" + billingIndex, "付费成功!");

        Compiler.Run(true);
        Compiler.ChargeSucceed();
    }
}
