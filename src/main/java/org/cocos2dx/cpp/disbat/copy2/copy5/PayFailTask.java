/*
 * Queued after a failed purchase; it calls Compiler.Run(true) and then ChargeFailed on the GL
 * thread.
 */
package org.cocos2dx.cpp.disbat.copy2.copy5;

import org.zy.cpp.Compiler;

class PayFailTask implements Runnable
{
	PayFailTask(PayCallback outer)
	{
		
	}
	@Override
	public void run() 
	{			
		Compiler.Run(true);
		Compiler.ChargeFailed();
	}
}
