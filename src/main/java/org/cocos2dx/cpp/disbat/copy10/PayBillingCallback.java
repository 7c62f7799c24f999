/*
 * Handles the isBilling answer for one payID: true starts carrier billing, and false queues a task
 * that reports success to Compiler without billing.
 */
package org.cocos2dx.cpp.disbat.copy10;

import cn.cmgame.billing.api.GameInterface;

import com.sdk.gudagame.GudaPayCallback;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class PayBillingCallback implements GudaPayCallback {
    private final int payID;
    PayBillingCallback(int id){
        payID = id;
    }
    @Override
    public void onResult(boolean isSucess, Object jsonObject) {
        if (isSucess) {
            // Billing codes are one-based and at least three digits wide: payID 0 gives "001", 11
            // gives "012", and 999 gives "1000".
            int id = payID+1;
            GameInterface.doBilling(AppActivity.instance, true, true, String.format("%03d", id), null, AppActivity.payCallback);
        }else{
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new PayBillingSuccessTask(this));
        }
    }
}
