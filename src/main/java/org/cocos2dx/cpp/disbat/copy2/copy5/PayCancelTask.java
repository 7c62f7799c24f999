/*
 * Queued after a cancelled purchase; it calls Compiler.Run(true) and then ChargeFailed, the same
 * as a failure.
 */
package org.cocos2dx.cpp.disbat.copy2.copy5;

import org.zy.cpp.Compiler;

class PayCancelTask implements Runnable
{
	PayCancelTask(PayCallback outer)
	{
		
	}
	@Override
	public void run() 
	{			
		Compiler.Run(true);
		Compiler.ChargeFailed();
	}
}
