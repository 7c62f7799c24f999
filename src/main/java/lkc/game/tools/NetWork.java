/*
 * Reads the device's current network state on every call and keeps no state. getNetMode sorts the
 * active connection into a NetMode. isOpenNetWork gives the yes/no check that GetNetTime makes
 * before its request. getPhoneIp picks the first non-loopback address found on the local
 * interfaces.
 */
package lkc.game.tools;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetWork {
	/**
	 * Connection kinds from getNetMode. NS_NONE also covers connected links that are not Wi-Fi or
	 * mobile, and mobile links of an unknown or unlisted subtype.
	 */
	public enum NetMode 
	{
		NS_NONE,
		NS_WAP,
		NS_2G,
		NS_3G,
		NS_4G,
		NS_WIFI,
	};
	
	public static NetMode getNetMode(Context context)
	{
		NetMode nMode = NetMode.NS_NONE;
		ConnectivityManager cMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cMgr.getActiveNetworkInfo();
		// No active network, or one that is not connected, gives NS_NONE.
		if (netInfo == null || !netInfo.isConnected())
			return nMode;
		// The type name is compared without regard to case. Names other than WIFI and MOBILE leave
		// NS_NONE.
		String netType = netInfo.getTypeName();
		if (netType.equalsIgnoreCase("WIFI"))
			nMode = NetMode.NS_WIFI;
		else if (netType.equalsIgnoreCase("MOBILE"))
		{
			String proxyHost = Proxy.getDefaultHost();
			// An empty default proxy host is read as a direct mobile link. Any proxy host gives
			// NS_WAP whatever the subtype.
			boolean camNet = TextUtils.isEmpty(proxyHost);
			if (camNet)
			{
				nMode = NetMode.NS_NONE;
				int subType = netInfo.getSubtype();
				// For example, subtype NETWORK_TYPE_HSPA gives NS_3G and NETWORK_TYPE_LTE gives
				// NS_4G. Subtypes not listed keep NS_NONE.
				switch (subType)
				{
				case TelephonyManager.NETWORK_TYPE_UNKNOWN: // Unknown
					break;
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					nMode = NetMode.NS_2G;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					nMode = NetMode.NS_3G;
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					nMode = NetMode.NS_4G;
					break;
				}
			} else
			{
				nMode = NetMode.NS_WAP;
			}
		}
		return nMode;
	};
	
	/**
	 * 
	 * 获取手机ip地址,获取不到时返回空字符串
	 */
	public static String getPhoneIp(){
		try {
			// Interfaces and addresses are scanned in system order, and the first non-loopback
			// address of either family is returned. An IPv6 address that comes before any IPv4 one
			// therefore wins.
			Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
				while (en.hasMoreElements()) {
					NetworkInterface intf = en.nextElement();
					Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
					while (enumIpAddr.hasMoreElements()) {
						InetAddress inetAddress = enumIpAddr.nextElement();
						if (!inetAddress.isLoopbackAddress()
								&& inetAddress instanceof Inet4Address) {
							return inetAddress.getHostAddress().toString();
						}
						if (!inetAddress.isLoopbackAddress()
								&& inetAddress instanceof Inet6Address) {
							return inetAddress.getHostAddress().toString();
						}
					}
			}
		} catch (Exception ex) {

		}
		// Any exception while scanning is swallowed and, like finding no address, gives an empty
		// string.
		return "";
	}
	
	/**
	 * 判断当前是否联网
	 */
	public static boolean isOpenNetWork(Activity activity) {
		 ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // This checks isAvailable, while getNetMode checks isConnected, so the two methods can
	    // disagree about the same network.
	    if(connectivityManager.getActiveNetworkInfo() != null) {
	        return connectivityManager.getActiveNetworkInfo().isAvailable();
	    }
	    return false;
	}
	
}
