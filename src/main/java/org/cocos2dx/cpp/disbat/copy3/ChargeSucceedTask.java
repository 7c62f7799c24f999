/*
 * Queued on the GL thread when the billing check answers false; it calls Compiler.Run(true) and
 * then ChargeSucceed.
 */
package org.cocos2dx.cpp.disbat.copy3;

import org.zy.cpp.Compiler;

class ChargeSucceedTask implements Runnable
{
	ChargeSucceedTask(GudaPayResult outer)
	{
		
	}
	
	@Override
	public void run() 
	{			
		Compiler.Run(true);
		Compiler.ChargeSucceed();
	}
}
