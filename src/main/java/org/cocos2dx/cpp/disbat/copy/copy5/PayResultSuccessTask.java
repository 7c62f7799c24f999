/*
 * Runs on the GL thread after a successful doBilling result, and calls Compiler.Run(true) followed
 * by Compiler.ChargeSucceed.
 */
package org.cocos2dx.cpp.disbat.copy.copy5;

import android.util.Log;

import org.zy.cpp.Compiler;

class PayResultSuccessTask implements Runnable {
    final PayResultCallback payResultCallback;
    private final String billingIndex;
    PayResultSuccessTask(PayResultCallback payResultCallback, String billingIndex) {
        this.payResultCallback = payResultCallback;
        this.billingIndex = billingIndex;
    }
    @Override
    public void run() {
        // The billing index is part of the log tag, so each purchased item logs under its own tag.
        Log.i("计费ID :" + billingIndex, "付费成功!");
        Compiler.Run(true);
        Compiler.ChargeSucceed();
    }
}
