/*
 * Turns a GameInterface billing result into a log line and, except on timeout, queues a task on
 * the GL thread that resumes the game and reports success or failure.
 */
package org.cocos2dx.cpp.disbat.copy2.copy5;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class PayCallback implements GameInterface.IPayCallback{

	@Override
	public void onResult(int resultCode, String billingIndex, Object arg) {

		String result = null;
		// Code 1 is success and 2 is failure; any other code counts as a cancel, which also ends
		// in ChargeFailed.
		switch (resultCode) {
		case 1:
			// a "10" payload on the success code means the SMS billing timed out
			if ("10".equals(arg.toString())) {
				// No task is queued on timeout, so the game receives neither ChargeSucceed nor
				// ChargeFailed.
				result = "短信计费超时";
			}else{
				result="购买道具：[" + billingIndex + "] 成功！";
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new PaySuccessTask(this,billingIndex));
			}
			break;
		case 2:
			result="购买道具：[" + billingIndex + "] 失败！";
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new PayFailTask(this));
			break;
		default:
			result="购买道具：[" + billingIndex + "] 取消!";
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new PayCancelTask(this));
			break;
		}
		Log.i("支付SDK结果", result);
	}
}
