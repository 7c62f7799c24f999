/*
 * Runs on the GL thread after doBilling returns code 2, and calls Compiler.Run(true) followed by
 * Compiler.ChargeFailed.
 */
package org.cocos2dx.cpp.disbat.copy10;

import org.zy.cpp.Compiler;

class PayResultFailTask implements Runnable {
    final PayResultCallback payResultCallback;
    PayResultFailTask(PayResultCallback payResultCallback) {
        this.payResultCallback = payResultCallback;
    }
    @Override
    public void run() {
        Compiler.Run(true);
        Compiler.ChargeFailed();
    }
}
