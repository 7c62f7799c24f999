/*
 * Static helpers that forward to Android logging, Toast and App's version lookup, so callers share
 * one log tag and one place for these calls.
 */
package lkc.game.tools;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import lkc.game.appca.App;

public class Tools {
	private static final String TAG = "Tools";

	/**
	 * 获得应用版本号
	 */
	public static String getAppVersionName(Context context) {
		return App.getAppVersionName(context);
	}

	public static void logDebug(String msg) {
		Log.d(TAG, msg);
	}

	public static void logErr(String msg) {
		Log.e(TAG, msg);
	}

	/**
	 * Unlike the other log helpers, this one takes the caller's own tag instead of the shared one.
	 */
	public static void logErr(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void logInfo(String msg) {
		Log.i(TAG, msg);
	}

	public static void showShortToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
