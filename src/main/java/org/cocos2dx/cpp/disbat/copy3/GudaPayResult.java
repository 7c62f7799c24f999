/*
 * Receives GudaPayUtils' answer for one goods index. True starts GameInterface billing, whose
 * outcome arrives at the shared PayCallback. False queues ChargeSucceedTask on the GL thread, so
 * the game treats the charge as done.
 */
package org.cocos2dx.cpp.disbat.copy3;

import cn.cmgame.billing.api.GameInterface;

import com.sdk.gudagame.GudaPayCallback;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class GudaPayResult implements GudaPayCallback
{
	GudaPayResult(int pay_id)
	{
		payID = pay_id;
	}
	
	private final int payID;
	
	@Override
	public void onResult(boolean result, Object obj) 
	{				
		if (result) 
		{				
			// billing codes are one-based and zero-padded to three digits
			int payJavaInex = payID + 1; 	
			GameInterface.doBilling(AppActivity.instance, true, true, String.format("%03d", payJavaInex), null, AppActivity.payCallback);			
		}
		else
		{
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new ChargeSucceedTask(this));
		}
	}
}
