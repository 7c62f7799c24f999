package com.sdk.gudagame;

/**
 * Receives the billing decision; obj carries the int operator type from TelephoneUtils, boxed as
 * an Integer.
 */
public interface GudaPayCallback {
	/**
	 * @param isBilling
	 *            true: 移动计费SDK可以计费; false: 不可计费, 直接发放道具
	 * @param obj
	 *            运营商类型 (TelephoneUtils.TYPE_*)
	 */
	public void onResult(boolean isBilling, Object obj);
}
