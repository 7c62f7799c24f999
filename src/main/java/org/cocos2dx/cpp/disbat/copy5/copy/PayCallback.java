/*
 * Maps GameInterface billing results to engine tasks queued on the GL thread. Code 1 queues
 * PaySuccessTask, code 2 queues PayFailTask, and any other code queues PayCancelTask; each outcome
 * is also logged.
 */
package org.cocos2dx.cpp.disbat.copy5.copy;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class PayCallback implements GameInterface.IPayCallback {
    @Override
    public void onResult(int resultCode, String billingIndex, Object obj){
        String result = "";
        switch (resultCode) {
            case 1:
                // If code 1 comes with an obj that prints as "10", the result is only logged and
                // no task is queued; obj must not be null here.
                if ("10".equals(obj.toString())) {
                    result = "短信计费超时";
                } else {
                    result = "购买道具：[" + billingIndex + "] 成功！";
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new PaySuccessTask(this, billingIndex));
                }
                break;
            case 2:
                result = "购买道具：[" + billingIndex + "] 失败！";
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new PayFailTask(this));
                break;
            default:
                result = "购买道具：[" + billingIndex + "] 取消!";
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new PayCancelTask(this));
                break;
        }
        Log.i("支付SDK结果", result);
    }
}
