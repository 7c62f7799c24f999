/*
 * Robolectric tests for NetWork's mode and IP readings and for GetNetTime. The active network is
 * set through a shadow, and the JVM proxy properties steer both the mode and the HTTP time
 * request. The online time test starts a one-shot local HTTP server and points the proxy at it, so
 * the request never leaves the machine. After the server closes, the same request fails, which
 * covers the error path.
 */
package lkc.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NetWorkTest {
	private Activity activity;
	private ShadowConnectivityManager connectivity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	/**
	 * The proxy settings are JVM-wide and are read by both NetWork and GetNetTime, so they are
	 * cleared after every test.
	 */
	@After
	public void noProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private void connect(int type, int subType) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subType, true,
				NetworkInfo.State.CONNECTED);
		// The field is set so that the NetworkInfo reports "WIFI" or "MOBILE" as its type name.
		ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
		connectivity.setActiveNetworkInfo(info);
	}

	/**
	 * Makes the given type and subtype the active network, then reads the mode from it.
	 */
	private NetWork.NetMode mode(int type, int subType) {
		connect(type, subType);
		return NetWork.getNetMode(activity);
	}

	@Test
	public void netModeFollowsTheActiveNetwork() {
		assertEquals(NetWork.NetMode.NS_WIFI, mode(ConnectivityManager.TYPE_WIFI, 0));
		assertEquals(NetWork.NetMode.NS_2G, mode(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
		assertEquals(NetWork.NetMode.NS_3G, mode(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS));
		assertEquals(NetWork.NetMode.NS_4G, mode(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
		assertEquals(NetWork.NetMode.NS_NONE, mode(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UNKNOWN));
		// Once an http.proxyHost is set, a mobile LTE link reads as NS_WAP; the proxy outweighs
		// the subtype.
		System.setProperty("http.proxyHost", "10.0.0.172");
		assertEquals(NetWork.NetMode.NS_WAP, mode(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
		assertTrue(NetWork.isOpenNetWork(activity));
		// With no active network, the mode is NS_NONE and the network counts as not open.
		connectivity.setActiveNetworkInfo(null);
		assertEquals(NetWork.NetMode.NS_NONE, NetWork.getNetMode(activity));
		assertFalse(NetWork.isOpenNetWork(activity));
	}

	@Test
	public void phoneIpIsANonLoopbackAddressOrEmpty() throws Exception {
		String ip = NetWork.getPhoneIp();
		// Any "%zone" suffix of an IPv6 address is cut off before parsing. An empty string is also
		// accepted.
		assertTrue(ip, ip.isEmpty() || !InetAddress.getByName(ip.replaceAll("%.*", "")).isLoopbackAddress());
	}

	/** What GetNetTime hands its callback, in order. */
	private List<Object> netTime() throws InterruptedException {
		final List<Object> got = new ArrayList<Object>();
		// Only Time releases the latch; errMsg can come first without releasing it. That is why
		// the error, when there is one, is at index 0.
		final CountDownLatch timed = new CountDownLatch(1);
		GetNetTime.getTimeFromWeb(activity, new GetNetTime.TimeCallBack() {
			public void Time(Date date) {
				got.add(date);
				timed.countDown();
			}

			public void errMsg(String err) {
				got.add(err);
			}
		});
		// Fails the test if no time arrives within 20 seconds.
		assertTrue(timed.await(20, TimeUnit.SECONDS));
		return got;
	}

	@Test
	public void offlineNetTimeIsTheDevicesAfterAnError() throws Exception {
		connectivity.setActiveNetworkInfo(null);
		long before = System.currentTimeMillis();
		List<Object> got = netTime();
		// Offline, an error message comes first, then the device's own clock.
		assertEquals("当前未获取到网络连接,请连接网络后再试", got.get(0));
		assertTrue(((Date) got.get(1)).getTime() >= before);
	}

	@Test
	public void onlineNetTimeIsTheAnswersDateOrTheDevicesAfterAnError() throws Exception {
		// www.bjtime.cn is reached through a proxy setting that points at this machine.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread answer = new Thread(() -> {
				try (Socket client = server.accept(); OutputStream out = client.getOutputStream()) {
					// The request is read before the reply is written, so the client does not see
					// the connection reset before it has finished sending.
					client.getInputStream().read(new byte[4096]);
					// The Date header 2000-01-01 00:00:00 GMT is 946684800000 ms, so the callback
					// should get exactly that Date and no error.
					out.write(("HTTP/1.1 200 OK\r\nDate: Sat, 01 Jan 2000 00:00:00 GMT\r\n"
							+ "Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes("US-ASCII"));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			answer.start();
			// Points HTTP traffic at the local server on its randomly chosen port.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getLocalPort()));
			assertEquals(List.of(new Date(946684800000L)), netTime());
			// Waits for the server thread so the socket is closed before the failure case runs.
			answer.join();
		}
		// the server is closed now: the request fails, an error and the device's time follow
		long before = System.currentTimeMillis();
		List<Object> got = netTime();
		assertEquals("获取网络时间失败,请稍后再试", got.get(0));
		assertTrue(((Date) got.get(1)).getTime() >= before);
	}
}
