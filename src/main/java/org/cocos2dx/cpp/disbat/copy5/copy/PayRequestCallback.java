/*
 * Acts on the isBilling answer: with access it starts GameInterface billing, and without access it
 * reports success at once.
 */
package org.cocos2dx.cpp.disbat.copy5.copy;

import cn.cmgame.billing.api.GameInterface;

import com.sdk.gudagame.GudaPayCallback;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class PayRequestCallback implements GudaPayCallback {
    private final int payID;

    PayRequestCallback(int payID){
        this.payID = payID;
    }

    @Override
    public void onResult(boolean isAccess, Object obj) {
        if (isAccess) {
            // The billing code is payID plus one, zero-padded to at least three digits: payID 4
            // gives "005", and payID 999 gives "1000".
            GameInterface.doBilling(AppActivity.instance,
                    true, true, String.format("%03d", payID + 1), null, AppActivity.payCallback);
        } else {
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new PayConfirmTask(this));
        }
    }
}
