/*
 * Reads this app's signing certificates through the PackageManager and turns them into strings.
 * getSignInfo takes the first signature and re-encodes it through parseSignture, while
 * getSignatureInfo joins the character form of every signature. Both return null when the package
 * lookup fails.
 */
package lkc.game.tools;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/***
 * 获取APK签名信息
 */

public class APKSign {

	public static String getSignInfo(Activity activity) {
		PackageInfo info = null;
		try {
			info = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(),
					PackageManager.GET_SIGNATURES);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		// Only the first signer is used.
		return parseSignture(info.signatures[0].toByteArray());

	}

	/**
	 * Parses the bytes as an X.509 certificate and returns its DER encoding decoded as a String in
	 * the platform default charset; returns null if parsing fails.
	 */
	public static String parseSignture(byte[] signature) {
		String res = null;
		try {
			CertificateFactory certFactory = CertificateFactory
					.getInstance("X.509");
			X509Certificate cert = (X509Certificate) certFactory
					.generateCertificate(new ByteArrayInputStream(signature));
			byte[] enc = cert.getEncoded();
			res = new String(enc);
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		return res;
	}

	public static String getSignatureInfo(Activity activity) {
		// 当前应用的包名
		String packageName = activity.getPackageName();

		// 返回包括在包中的签名信息
		int flags = PackageManager.GET_SIGNATURES;
		PackageInfo packageInfo = null;

		// 获得包的所有内容信息类
		try {
			if (TextUtils.isEmpty(packageName)) {
				Tools.logErr("PackageName", "The package is null");
			} else {
				Tools.logInfo("PackageName" + "--" + packageName);
				packageInfo = activity.getPackageManager().getPackageInfo(
						packageName, flags);
				// 签名信息
				Signature[] signatures = packageInfo.signatures;

				StringBuilder builder = new StringBuilder();
				for (Signature signature : signatures) {
					// toCharsString gives the signature as hex characters; these are joined in
					// array order with no separator.
					builder.append(signature.toCharsString());
				}
				return builder.toString();
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reached when the package name is empty or the lookup throws.
		return null;
	}
}
