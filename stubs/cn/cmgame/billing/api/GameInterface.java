/*
 * Stand-in for China Mobile's billing SDK (not to be had here). It bills nothing:
 * doBilling answers unpaid (code 2) unless a test's own call to answerNextBilling
 * has set another answer for the next bill. exit asks in a plain dialog; the SDK's
 * more-games list is a plain dialog with a close button.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static final int UNPAID = 2;
	private static int nextCode = UNPAID;
	private static Object nextObj;

	/** For tests only: the answer to the next doBilling, after which it is unpaid again. */
	public static void answerNextBilling(int resultCode, Object obj) {
		nextCode = resultCode;
		nextObj = obj;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		int code = nextCode;
		Object obj = nextObj;
		nextCode = UNPAID;
		nextObj = null;
		Log.i("GameInterface", "doBilling " + billingIndex + " -> " + code);
		callback.onResult(code, billingIndex, obj);
	}

	public static void exit(final Activity activity, final GameExitCallback callback) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage("确定退出游戏吗?")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								callback.onConfirmExit();
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								callback.onCancelExit();
							}
						}).show();
			}
		});
	}

	public static void viewMoreGames(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setTitle("更多游戏")
						.setPositiveButton("关闭", null).show();
			}
		});
	}
}
