/*
 * Reports a cancelled purchase on the GL thread with the same calls as a failure, so Compiler
 * cannot tell the two apart.
 */
package org.cocos2dx.cpp.disbat.copy.copy5;

import org.zy.cpp.Compiler;

class PayResultCancelTask implements Runnable {
    final PayResultCallback payResultCallback;
    PayResultCancelTask(PayResultCallback payResultCallback) {
        this.payResultCallback = payResultCallback;
    }
    @Override
    public void run() {
        Compiler.Run(true);
        Compiler.ChargeFailed();
    }
}
