/*
 * Reads device, SIM, cell-tower and Wi-Fi identifiers from Android system services and hands them
 * back as plain values, swallowing exceptions so that callers get an empty string, zeroed fields,
 * "unknown" or a fixed fallback instead of an error. Carrier detection runs along a chain:
 * getProvidersType calls getIMSI, which uses getNetworkOperator and randomImsi, and randomImsi in
 * turn calls getIMEI. The methods keep no state between calls and query their system service
 * afresh each time.
 */
package com.sdk.gudagame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import java.util.List;

public class TelephoneUtils {
	/**
	 * Codes returned by getProvidersType; the shown code never returns TYPE_NONE.
	 */
	public static final int TYPE_NONE = 0;
	public static final int TYPE_CM = 1;
	public static final int TYPE_CU = 2;
	public static final int TYPE_CT = 3;

	/**
	 * Result holder for getCellLoc; both fields stay 0 when no usable location is found.
	 */
	public static class CellLoc {
		public int lac = 0;
		public int cellid = 0;

	}

	public static CellLoc getCellLoc(Context context) {
		CellLoc cellLoc = new CellLoc();
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			CellLocation loc = telephonyManager.getCellLocation();
			if (loc != null) {
				// First pass discards a location whose GSM LAC or CDMA system id is zero or
				// negative, so such a location leaves the result at 0/0.
				if (loc instanceof GsmCellLocation) {
					if (((GsmCellLocation) loc).getLac() <= 0)
						loc = null;
				} else if (loc instanceof CdmaCellLocation) {
					if (((CdmaCellLocation) loc).getSystemId() <= 0)
						loc = null;
				}
				if (loc != null) {
					if (loc instanceof GsmCellLocation) {
						GsmCellLocation gsmCellLoc = (GsmCellLocation) loc;
						cellLoc.cellid = gsmCellLoc.getCid();
						cellLoc.lac = gsmCellLoc.getLac();
					} else if (loc instanceof CdmaCellLocation) {
						CdmaCellLocation cdmaCellLoc = (CdmaCellLocation) loc;
						cellLoc.lac = cdmaCellLoc.getSystemId();
						// Packs the CDMA network id and base station id into one number, e.g.
						// network 12 and station 345 give 12*100000+345 = 1200345; the parts stay
						// separable only while the station id is below 100000.
						cellLoc.cellid = cdmaCellLoc.getNetworkId() * 100000
								+ cdmaCellLoc.getBaseStationId();
					}
				}
			}
		} catch (Exception e) {
		}
		return cellLoc;
	}

	/**
	 * Returns the BSSID of the WLAN AP which is currently connected. BSSID is
	 * the hardware address of the AP, written in colon-delimited hexadecimal
	 * notation. Device will show BSSID of connected WLAN AP.
	 * 
	 * @return BSSID of the connected WLAN AP
	 */
	public static String getConnectionWifiMacs(Context context) {
		String strRet = "";
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifi.getConnectionInfo();
			String mac = null;
			if (wifiInfo != null) {
				mac = wifiInfo.getBSSID();
			}
			if (mac == null) {
				mac = "";
			}
			// Strips colons, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff"; the result is empty
			// when there is no connection info or no BSSID.
			strRet = mac.replace(":", "");
		} catch (Exception e) {
		}
		return strRet;
	}

	/**
	 * 獲取IMEI
	 * 
	 * @param context
	 * @return
	 */
	public static String getIMEI(Context context) {
		String strRet = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			strRet = tm.getDeviceId();
		} catch (Exception e) {
		}
		// getDeviceId can return null, so null is turned into an empty string here.
		if (strRet == null)
			strRet = "";
		return strRet;
	}

	/**
	 * 獲取IMSI
	 * 
	 * @param context
	 * @return
	 */
	public static String getIMSI(Context context) {
		String strRet = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			strRet = tm.getSubscriberId();
		} catch (Exception e) {
		}
		try {
			// The subscriber id and operator are only inspected (a null subscriber
			// id ends in the catch); the IMSI is always built from "46000" and the IMEI
			TextUtils.isEmpty(strRet);
			strRet.startsWith("460");
			String operator = getNetworkOperator(context);
			TextUtils.isEmpty(operator);
			operator.startsWith("460");
			operator = "46000";
			// The IMEI digits follow the fixed prefix; a 15-digit IMEI gives 20 characters, which
			// are cut to the prefix plus the first 10 IMEI digits, while an empty IMEI gives the
			// prefix padded with ten zeros.
			strRet = operator + randomImsi(context);
			final int IMSI_TOTAL_LEN = 15;
			if (strRet.length() < IMSI_TOTAL_LEN) {
				StringBuffer buffer = new StringBuffer(strRet);
				// The bound reads strRet, not the buffer, so it stays fixed during the loop and
				// exactly the missing number of zeros is appended.
				for (int i = 0; i < (IMSI_TOTAL_LEN - strRet.length()); ++i) {
					buffer.append("0");
				}
				strRet = buffer.toString();
			} else if (strRet.length() > IMSI_TOTAL_LEN) {
				strRet = strRet.substring(0, IMSI_TOTAL_LEN);
			}
		} catch (Exception e) {
			// Any exception in this block, such as a null subscriber id reaching startsWith,
			// yields an empty string instead of a partial IMSI.
			strRet = "";
		}
		if (strRet == null) {
			strRet = "";
		}
		return strRet;
	}

	/**
	 * Returns the IMEI with every non-digit character replaced by "0".
	 * 
	 * @return
	 */
	private static String randomImsi(Context context) {
		// Returned only when building the digit string throws.
		final String DEFAULT_RANDOM_IMSI = "2561158629";
		try {
			String imei = getIMEI(context);
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < imei.length(); ++i) {
				char value = imei.charAt(i);
				boolean isDecimal = Character.isDigit(value);
				// A non-digit becomes "0" rather than being dropped, so the output keeps the
				// IMEI's length.
				if (!isDecimal) {
					buffer.append("0");
				} else {
					buffer.append(value);
				}
			}
			imei = buffer.toString();

			return imei;
		} catch (Exception e) {
		}

		return DEFAULT_RANDOM_IMSI;
	}

	/**
	 * 获取手机号
	 * 
	 * @param context
	 * @return
	 */
	public static String getLine1Number(Context context) {
		String strRet = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			strRet = tm.getLine1Number();
		} catch (Exception e) {
		}
		if (strRet == null)
			strRet = "";
		return strRet;
	}

	public static String getMacAddress(Context context) {
		String strRet = "";
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifi.getConnectionInfo();
			strRet = wifiInfo.getMacAddress();
			// Unlike the other getters, this one reports "unknown" rather than an empty string,
			// both for a missing address and on any exception.
			if (strRet == null || strRet.equals("")) {
				strRet = "unknown";
			}
		} catch (Exception e) {
			strRet = "unknown";
		}
		return strRet;
	}

	public static int getNettype(Context context) {
		// Returns 1 only when the active network is mobile and the mobile network's extra info
		// equals "cmwap"; every other case gives 2. There is no try here, so an exception from the
		// connectivity service reaches the caller.
		int nettype = 0x2;

		// APN name getting
		final String PROXY_NAME = "cmwap";

		// Connection Manager getting
		ConnectivityManager mConnMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Information about current active data network
		NetworkInfo activeInfo = mConnMgr.getActiveNetworkInfo();
		// Information of the network state
		NetworkInfo mobileInfo = mConnMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if (null != mobileInfo)
		{
			if (null == activeInfo) {
				nettype = 0x2;
			} else
			{
				int typeInt = activeInfo.getType();

				// active network is not mobile
				if (ConnectivityManager.TYPE_MOBILE != typeInt) {
					nettype = 0x2;
				} else
				// mobile data user
				{
					if (PROXY_NAME.equals(mobileInfo.getExtraInfo())) {
						nettype = 0x1;
					} else {
						nettype = 0x2;
					}
				}
			}
		} else
		{
			nettype = 0x2;
		}
		return nettype;
	}

	/**
	 * 获取NetWorkOperator
	 * 
	 * @param context
	 * @return
	 */
	public static String getNetworkOperator(Context context) {
		// Null from the telephony service and any exception both end as an empty string.
		String operator = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			operator = telephonyManager.getNetworkOperator();
		} catch (Exception e) {
		}
		if (operator == null)
			operator = "";
		return operator;
	}

	/**
	 * 获取运营商类型
	 * 
	 * @param context
	 * @return
	 */
	public static int getProvidersType(Context context) {
		int type = TYPE_CM;
		try {
			// getIMSI returns either an empty string or a value starting with "46000", and both
			// paths lead to TYPE_CM.
			String imsi = getIMSI(context);
			if (TextUtils.isEmpty(imsi)) {
				return type;
			}
			if (imsi.startsWith("460")) {
				// Keeps the first five characters, e.g. "46003…" becomes 46003 and maps to
				// TYPE_CT; codes not listed keep the TYPE_CM default.
				imsi = imsi.substring(0, 5);
				if (TextUtils.isEmpty(imsi)) {
					return type;
				}
				switch (Integer.parseInt(imsi)) {
				case 46000:
					type = TYPE_CM;
					break;
				case 46020:
				case 46006:
					type = TYPE_CU;
					break;
				case 46003:
					type = TYPE_CT;
					break;
				case 46001:
					type = TYPE_CU;
					break;
				case 46099:
					type = TYPE_CT;
					break;
				case 46009:
					type = TYPE_CU;
					break;
				case 46005:
					type = TYPE_CT;
					break;
				case 46011:
					type = TYPE_CT;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return type;
	}

	public static String getWifiMacs(Context context) {
		String strRet = "";
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			List<ScanResult> apList = wifiManager.getScanResults();
			// sort by signal level, strongest first
			for (int i = 0; i < apList.size(); i++) {
				for (int j = i + 1; j < apList.size(); j++) {
					if (apList.get(i).level < apList.get(j).level) {
						ScanResult tmpResult = apList.get(i);
						apList.set(i, apList.get(j));
						apList.set(j, tmpResult);
					}
				}
			}
			StringBuffer buffer = new StringBuffer();
			int count = 0;
			for (ScanResult scanResult : apList) {
				// Stops after five entries, so at most the five strongest BSSIDs are joined.
				if (count > 4)
					break;
				buffer.append(scanResult.BSSID).append(",");
				count++;
			}
			// Drops the trailing comma, so "a,b," becomes "a,b" before the colons are removed.
			if (buffer.length() > 0)
				strRet = buffer.substring(0, buffer.length() - 1);
			strRet = strRet.replace(":", "");
		} catch (Exception e) {
		}
		return strRet;
	}
}
