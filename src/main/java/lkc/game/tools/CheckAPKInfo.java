/*
 * Compares a value derived from an assets config file with one derived from the running APK's
 * signature and reports the result through CheckCallBack. search logs the signature and values
 * derived from it at debug level.
 */
package lkc.game.tools;

import android.app.Activity;

/***
 * 检查当前APK验证
 */

public class CheckAPKInfo {
	public interface CheckCallBack {
		public void CheckFailed(String mMsg);

		public void CheckSuccess();
	};

	public static void init(Activity activity, String mConfigFileName,
			CheckCallBack mCheckCallBack) {
		String SignatureScret = Tools.getFromAssets(activity, mConfigFileName);
		// A missing or unreadable file fails at once, before any comparison.
		if (SignatureScret == null) {
			mCheckCallBack.CheckFailed("配置文件丢失");
			return;
		}
		String info = MD5.KL(SignatureScret);// 配置文件中的签名信息
		String info2 = MD5.getSignatureInfo2(activity);// 当前APK的签名信息
		// Only an exact string match counts as success.
		if (info.equals(info2)) {
			mCheckCallBack.CheckSuccess();
		} else {
			mCheckCallBack.CheckFailed("匹配失败");
		}
	}

	/**
	 * Logs three values in order: the raw signature, its MD5Str result, and JM applied to that
	 * result.
	 */
	public static void search(Activity activity) {
		String signature = APKSign.getSignatureInfo(activity);
		Tools.logDebug("Signature", signature);
		String signatureMD5 = MD5.MD5Str(signature);
		Tools.logDebug("SignMD5", signatureMD5);
		Tools.logDebug("SignatureScret", MD5.JM(signatureMD5));
	}
}
