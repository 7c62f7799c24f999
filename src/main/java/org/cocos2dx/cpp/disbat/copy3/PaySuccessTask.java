/*
 * Carries a successful purchase's billing code onto the GL thread, logs it, then calls
 * Compiler.Run(true) and ChargeSucceed.
 */
package org.cocos2dx.cpp.disbat.copy3;

import android.util.Log;

import org.zy.cpp.Compiler;

class PaySuccessTask implements Runnable
{
	private final String billingIndex;

	PaySuccessTask(PayCallback outer,String billingIndex)
	{
		this.billingIndex = billingIndex;			
	}
	@Override
	public void run() 
	{
		Log.i("计费ID :" + billingIndex, "付费成功!");			
		Compiler.Run(true);
		Compiler.ChargeSucceed();
	}
}
