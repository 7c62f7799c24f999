/*
 * Receives the billing SDK's result for each purchase started by Pay and turns the code into a log
 * message. Except on a timeout, it tells the game the outcome by queueing Compiler calls on the GL
 * thread.
 */
package org.cocos2dx.cpp.disbat.copy6.copy5;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class PayResultCallback implements GameInterface.IPayCallback {

    @Override
    public void onResult(int resultCode, final String billingIndex, Object obj) {
        String result = "";
        switch (resultCode) {
            case 1:
                // Code 1 with an obj whose text is "10" counts as a timeout: it is only logged,
                // and no success or failure reaches the game.
                if ("10".equals(obj.toString())) {
                    result = "短信计费超时";
                } else {
                    result = "购买道具：[" + billingIndex + "] 成功！";

                    // Queued so that Run and ChargeSucceed execute on the GL thread, in that
                    // order.
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("计费ID :" + billingIndex, "付费成功!");
                            org.zy.cpp.Compiler.Run(true);
                            org.zy.cpp.Compiler.ChargeSucceed();
                        }
                    });
                }
                break;

            // Code 2 and every code other than 1 both call ChargeFailed; they differ only in the
            // logged text.
            case 2:
                result = "购买道具：[" + billingIndex + "] 失败！";

                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        org.zy.cpp.Compiler.Run(true);
                        org.zy.cpp.Compiler.ChargeFailed();
                    }
                });
                break;
            default:
                result = "购买道具：[" + billingIndex + "] 取消!";
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        org.zy.cpp.Compiler.Run(true);
                        org.zy.cpp.Compiler.ChargeFailed();
                    }
                });
                break;
        }
        Log.i("支付SDK结果", result);
    }
}
