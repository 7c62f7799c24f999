/*
 * Turns billing results into a log line. Except in the timeout case, it also queues
 * Compiler.Run(true) followed by ChargeSucceed or ChargeFailed on the GL thread.
 */
package org.cocos2dx.cpp.disbat.copy3.copy2;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.zy.cpp.Compiler;

class PayCallback implements GameInterface.IPayCallback {

	@Override
	public void onResult(int resultcode, final String billingIndex, Object obj) {
		String result = "";
		switch (resultcode) {
		case 1:
			// Result code 1 with obj "10" is logged as an SMS billing timeout, and the game is not
			// notified.
			if ("10".equals(obj.toString())) {
				result = "短信计费超时";
			}else{
				
				result = "购买道具：[" + billingIndex + "] 成功！";
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){				
					@Override
					public void run() {
						Log.i("计费ID :" + billingIndex, "付费成功!");
						Compiler.Run(true);
						Compiler.ChargeSucceed();
					}
				});
			}
			break;
		case 2:
			result = "购买道具：[" + billingIndex + "] 失败！";
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
					@Override
					public void run() {
						Compiler.Run(true);
						Compiler.ChargeFailed();
					}
			});
			break;
		// Any code other than 1 or 2 counts as a cancel and reports failure to the game.
		default:
			result = "购买道具：[" + billingIndex + "] 取消!";
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
					@Override
					public void run() {
						Compiler.Run(true);
						Compiler.ChargeFailed();
					}
			});
		}
		Log.i("支付SDK结果", result);

	}
}
