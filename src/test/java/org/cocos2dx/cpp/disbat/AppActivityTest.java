/*
 * Robolectric tests for AppActivity's static entry points. They read the native calls and billing
 * requests back from the log tags "megjb" and "GameInterface". Each pay or exit helper clears the
 * log first, so only that action's calls are counted. Native calls are queued rather than made
 * inline, so tests idle the main looper before checking them.
 */
package org.cocos2dx.cpp.disbat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	/** What the stand-in for libmegjb was asked, in order. */
	static List<String> megjb() {
		// Each message names one native call and its argument, in call order.
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("megjb"))
			calls.add(item.msg);
		return calls;
	}

	/**
	 * Keeps only the billing requests, each logged as "doBilling <code> -> <result>".
	 */
	static List<String> billed() {
		List<String> bills = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameInterface"))
			if (item.msg.startsWith("doBilling"))
				bills.add(item.msg);
		return bills;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Before
	public void start() {
		// setup() runs create, start and resume, so the flags and the rotation listener are in
		// place before each test.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void startKeepsScreenOnShowsEngineAndSetsFlags() {
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) == Cocos2dxGLSurfaceView.getInstance());
		// These five flags are set during startup, in this order.
		assertEquals(Arrays.asList("setExitByAndroid true", "setShowMoreGame true",
				"setSettlementRecommendRole false", "setInputName false", "set3Scene true"), megjb());
	}

	private void pay(int payID) {
		ShadowLog.clear();
		AppActivity.Pay(payID);
	}

	@Test
	public void unpaidBillEndsInChargeFailedOnEngineThread() {
		pay(4);
		// Pay ID 4 bills code "005", the ID plus one padded to three digits. Before the looper
		// runs, no native call has been made.
		assertEquals(Arrays.asList("doBilling 005 -> 2"), billed());
		assertEquals(0, megjb().size());
		idle();
		// Each outcome is preceded by Run true.
		assertEquals(Arrays.asList("Run true", "ChargeFailed"), megjb());
	}

	@Test
	public void paidBillEndsInChargeSucceed() {
		// Result 1 with code "0" counts as paid.
		GameInterface.answerNextBilling(1, "0");
		pay(0);
		idle();
		assertEquals(Arrays.asList("Run true", "ChargeSucceed"), megjb());
	}

	@Test
	public void smsTimeoutCallsNothing() {
		// Result 1 with code "10" leads to no native call at all.
		GameInterface.answerNextBilling(1, "10");
		pay(0);
		idle();
		assertEquals(0, megjb().size());
	}

	@Test
	public void cancelledBillEndsInChargeFailed() {
		// Result 3 counts as a failure.
		GameInterface.answerNextBilling(3, null);
		pay(0);
		idle();
		assertEquals(Arrays.asList("Run true", "ChargeFailed"), megjb());
	}

	@Test
	public void payOfflineAsksForNetworkAndBillsNothing() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		pay(0);
		idle();
		// Offline, a toast asks for a network and nothing is billed or told to the game.
		assertEquals("请在联网状态下进行支付!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, billed().size());
		assertEquals(0, megjb().size());
	}

	private void exitPressing(int button) {
		ShadowLog.clear();
		// Exit shows a confirm dialog; the chosen button decides whether the game ends.
		AppActivity.Exit();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void exitConfirmedEndsGame() {
		exitPressing(DialogInterface.BUTTON_POSITIVE);
		// Confirming calls only ExitGame, with no Run true before it.
		assertEquals(Arrays.asList("ExitGame"), megjb());
	}

	@Test
	public void exitCancelledDoesNothing() {
		exitPressing(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, megjb().size());
	}

	@Test
	public void moreGameOpensTheSdkView() {
		AppActivity.MoreGame();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("更多游戏", shadowOf(dialog).getTitle());
	}

	@Test
	public void interactionForJavaShowsToast() {
		AppActivity.interactionForJava("你好");
		idle();
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void getVersionGivesManifestVersionName() {
		assertEquals("1.0", AppActivity.getVersion());
	}

	@Test
	public void startQQAndCallPhoneStartTheirIntents() {
		AppActivity.startQQ("12345");
		Intent qq = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, qq.getAction());
		// The QQ number becomes the uin of the chat URI.
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", qq.getDataString());
		AppActivity.callPhone("10086");
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:10086", call.getDataString());
	}

	@Test
	public void pauseAndResumeMoveTheRotationListener() {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		controller.pause();
		// Pausing unregisters the rotation listener, and resuming registers exactly one again.
		assertEquals(0, shadowOf(sensors).getListeners().size());
		controller.resume();
		assertEquals(1, shadowOf(sensors).getListeners().size());
	}
}
