/*
 * Robolectric tests that set shadow telephony, Wi-Fi and connectivity state and check what
 * TelephoneUtils reads back from it. The tests cover the identity strings, the cell location, the
 * Wi-Fi addresses, the line number and the net type. The shadows are fetched again before each
 * test, so every test starts from the managers of the application context.
 */
package com.sdk.gudagame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class TelephoneUtilsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private ShadowTelephonyManager phone;
	private ShadowWifiManager wifi;

	@Before
	public void start() {
		phone = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		wifi = shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
	}

	@Test
	public void imsiIsBuiltFrom46000AndTheImei() {
		phone.setDeviceId("35-693803-564380-9");
		phone.setSubscriberId("460011234567890");
		assertEquals("35-693803-564380-9", TelephoneUtils.getIMEI(context));
		// The IMSI is "46000" plus the first ten characters of the IMEI, with dashes read as 0:
		// "35-693803-" gives "3506938030". The subscriber ID set above does not show through.
		assertEquals("460003506938030", TelephoneUtils.getIMSI(context));
		assertEquals(TelephoneUtils.TYPE_CM, TelephoneUtils.getProvidersType(context));
		phone.setDeviceId(null);
		assertEquals("", TelephoneUtils.getIMEI(context));
		// Without an IMEI, the IMEI reads as "" and the IMSI tail is ten zeros.
		assertEquals("460000000000000", TelephoneUtils.getIMSI(context));
		phone.setSubscriberId(null);
		assertEquals("", TelephoneUtils.getIMSI(context));
		// A null subscriber ID empties the IMSI, yet the provider type still comes out as China
		// Mobile.
		assertEquals(TelephoneUtils.TYPE_CM, TelephoneUtils.getProvidersType(context));
	}

	/**
	 * Formats the location as "lac/cellid" so each case can be compared as one string.
	 */
	private String cell() {
		TelephoneUtils.CellLoc loc = TelephoneUtils.getCellLoc(context);
		return loc.lac + "/" + loc.cellid;
	}

	@Test
	public void cellLocationOfGsmCdmaOrNone() {
		GsmCellLocation gsm = new GsmCellLocation();
		gsm.setLacAndCid(4101, 20512);
		phone.setCellLocation(gsm);
		assertEquals("4101/20512", cell());
		CdmaCellLocation cdma = new CdmaCellLocation();
		cdma.setCellLocationData(3456, 0, 0, 14, 12);
		phone.setCellLocation(cdma);
		// For CDMA, the system ID 14 is the lac, and the cell ID is the network ID 12 followed by
		// the base station ID 3456 padded to five digits, giving 1203456.
		assertEquals("14/1203456", cell());
		phone.setCellLocation(new GsmCellLocation());
		// A GSM location with nothing set reads as 0/0.
		assertEquals("0/0", cell());
	}

	@Test
	public void wifiBssidStrongestScansAndMac() {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
		shadowOf(info).setMacAddress("02:1a:11:f0:00:01");
		wifi.setConnectionInfo(info);
		// The connected BSSID comes back with its colons removed.
		assertEquals("aabbccddeeff", TelephoneUtils.getConnectionWifiMacs(context));
		assertEquals("02:1a:11:f0:00:01", TelephoneUtils.getMacAddress(context));
		shadowOf(info).setMacAddress(null);
		// A null MAC address is reported as "unknown".
		assertEquals("unknown", TelephoneUtils.getMacAddress(context));

		List<android.net.wifi.ScanResult> scans = new ArrayList<android.net.wifi.ScanResult>();
		int[] levels = { -80, -40, -90, -50, -60, -70 };
		for (int i = 0; i < levels.length; i++)
			scans.add(ShadowScanResult.newInstance("ap" + i, "00:00:0" + i, "", levels[i], 2412));
		wifi.setScanResults(scans);
		// Scans are ordered strongest first and the top five are kept, with colons stripped: -40
		// (ap1), -50, -60, -70, -80 (ap0). The -90 scan of ap2 is dropped.
		assertEquals("000001,000003,000004,000005,000000", TelephoneUtils.getWifiMacs(context));
	}

	@Test
	public void lineNumberAndCmwapNettype() {
		phone.setLine1Number("13800138000");
		assertEquals("13800138000", TelephoneUtils.getLine1Number(context));
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(mobile).setExtraInfo("cmwap");
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		shadowOf(cm).setActiveNetworkInfo(mobile);
		// An active mobile network whose extra info is "cmwap" is type 1, and one with "cmnet" is
		// type 2.
		assertEquals(1, TelephoneUtils.getNettype(context));
		shadowOf(mobile).setExtraInfo("cmnet");
		assertEquals(2, TelephoneUtils.getNettype(context));
	}
}
