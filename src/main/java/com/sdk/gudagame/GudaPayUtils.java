/*
 * Looks up the SIM's operator type through TelephoneUtils and reports to the callback whether it
 * is China Mobile, handing the type on as the second argument.
 */
package com.sdk.gudagame;

import android.content.Context;

public class GudaPayUtils {
	/**
	 * 判断移动计费SDK能否在本机计费: 仅中国移动的卡可以.
	 */
	public static void isBilling(Context context, GudaPayCallback callback) {
		int type = TelephoneUtils.getProvidersType(context);
		callback.onResult(type == TelephoneUtils.TYPE_CM, type);
	}
}
