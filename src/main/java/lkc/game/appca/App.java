/*
 * Reads the app's version name and looks up manifest meta-data for either the application or a
 * component whose class is the passed context's own class. The meta-data getters try getString
 * first and fall back to the integer form. When a lookup fails, the stack trace is printed and
 * whatever value has been gathered so far is returned, which is usually null.
 */
package lkc.game.appca;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

public class App {

	public static String getAcytivityMetaData(Context context, String key) {
		String msg = null;
		ActivityInfo info;
		String packname = context.getPackageName();
		// The component name uses the context's runtime class, so the lookup succeeds only when
		// that context is itself the declared activity.
		ComponentName cn = new ComponentName(packname, context.getClass().getName());
		try {
			info = context.getPackageManager().getActivityInfo(cn, PackageManager.GET_META_DATA);
			// A component registered without meta-data returns null.
			if (info.metaData == null) {
				return null;
			}
			msg = info.metaData.getString(key);
			if (msg == null) {
				// getInt yields 0 for a missing or non-integer key, so a key that is present in
				// neither form returns "0", not null.
				msg = String.valueOf(info.metaData.getInt(key));
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return msg;
	}

	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			// Null and empty version names both come back as "".
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static String getApplicationMetaData(Context context, String key) {
		String msg = null;
		try {
			String packageName = context.getPackageName();
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			Bundle data = appInfo.metaData;
			// A null meta-data bundle or a missing key throws NullPointerException here, and the
			// catch then returns null, unlike the component getters, which return "0". The
			// toString result is then replaced by getString on the next line.
			Object data_key = data.get(key);
			msg = data_key.toString();
			msg = data.getString(key);
			if (msg == null) {
				msg = String.valueOf(data.getInt(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return msg;
	}

	public static String getReceiveMetaData(Context context, String key) {
		String msg = null;
		ActivityInfo info;
		String packname = context.getPackageName();
		ComponentName cn = new ComponentName(packname, context.getClass().getName());
		try {
			// Same lookup pattern as getAcytivityMetaData, except that the context's class has to
			// be a declared receiver.
			info = context.getPackageManager().getReceiverInfo(cn, PackageManager.GET_META_DATA);
			if (info.metaData == null) {
				return null;
			}
			msg = info.metaData.getString(key);
			if (msg == null) {
				msg = String.valueOf(info.metaData.getInt(key));
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return msg;
	}

	public static String getServiceMetaData(Context context, String key) {
		String msg = null;
		ServiceInfo info;
		String packname = context.getPackageName();
		ComponentName cn = new ComponentName(packname, context.getClass().getName());
		try {
			// Same pattern again, except that the context's class has to be a declared service, as
			// it is when this is called from within that service.
			info = context.getPackageManager().getServiceInfo(cn,PackageManager.GET_META_DATA);
			if (info.metaData == null) {
				return null;
			}
			msg = info.metaData.getString(key);
			if (msg == null) {
				msg = String.valueOf(info.metaData.getInt(key));
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return msg;
	}
}
