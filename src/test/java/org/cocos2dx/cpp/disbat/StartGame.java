package org.cocos2dx.cpp.disbat;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android's part under Robolectric (MyApplication, then AppActivity created, started
 * and resumed), then the calls the native game makes: Pay(0), then Exit(), quitting with 确定.
 * Run with: mvn test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void play() {
		// Sends log output to the console so the run can be followed.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(AppActivity.class).create().start().resume();
		AppActivity.Pay(0);
		// Runs the work posted to the main looper before the next call.
		shadowOf(Looper.getMainLooper()).idle();
		AppActivity.Exit();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button is 确定, which confirms the exit.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
