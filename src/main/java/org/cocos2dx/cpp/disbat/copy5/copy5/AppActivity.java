/*
 * Hosts the Cocos2d-x game and provides static helper methods for toasts, the app version,
 * payment, exit, the more-games screen, network checks and launching QQ chat or a phone call.
 * onCreate stores the activity in the static instance field, which every helper dereferences, so
 * none of them may run before onCreate. A payment first asks GudaPayUtils whether billing is
 * allowed. If it is, the carrier billing SDK runs and PayCallback reports the result; if not,
 * success is posted to the GL thread directly.
 */
package org.cocos2dx.cpp.disbat.copy5.copy5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.sdk.gudagame.GudaPayCallback;
import com.sdk.gudagame.GudaPayUtils;

import lkc.game.tools.AutoScreenChange;
import lkc.game.tools.NetWork;
import lkc.game.tools.Tools;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.zy.cpp.Compiler;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Set in onCreate and never cleared. Every static method reads it, so calling one before the
	 * activity is created throws NullPointerException.
	 */
	public static AppActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen from dimming or sleeping while this window is shown.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持背光常亮
		instance = this;
		// 启动自动切换
		AutoScreenChange.initASC(instance, AutoScreenChange.ScreenChangeDirection.SCD_LR);
		// 由 Android 端处理退出
		Compiler.setExitByAndroid(true);
		Compiler.setShowMoreGame(true); // 显示更多游戏
		Compiler.setSettlementRecommendRole(false);
		// 初始化移动支付
		GameInterface.initializeApp(this);
		// 不显示输入框
		Compiler.setInputName(false);
		Compiler.set3Scene(true);
	}

	@Override
	protected void onResume() {
		// Registers auto screen change on resume and unregisters it on pause, so it stays active
		// only while the activity is in the foreground.
		AutoScreenChange.register();
		super.onResume();

	}

	@Override
	protected void onPause() {
		AutoScreenChange.unregister();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public static void interactionForJava(final String str) {  //java弹气泡
		// Callers may be on any thread and a Toast must be shown on the UI thread, so the call is
		// posted there.
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(instance, str, Toast.LENGTH_SHORT).show();
			}
		});

	}

	// 获得版本号
	public static String getVersion() {
		return Tools.getAppVersionName(instance);
	}

	/**
	 * One shared instance handles the result of every doBilling call made from Pay.
	 */
	static final GameInterface.IPayCallback payCallback = new PayCallback();

	// 移动支付
	public static void Pay(final int payID) {
		// With no network, no billing is attempted and only a toast is shown; the game receives
		// neither ChargeSucceed nor ChargeFailed in this case.
		if (net()) {
			GudaPayUtils.isBilling(instance, new GudaPayCallback() {
				@Override
				public void onResult(boolean b, Object o) {
					if (b) { // 允许计费时走移动支付
						// Billing codes are one-based and zero-padded to three digits: payID 0
						// becomes "001" and payID 11 becomes "012".
						int id = payID + 1;
						GameInterface.doBilling(instance, true, true, String.format("%03d", id), null, payCallback);
					} else { // 否则直接按支付成功处理
						// When billing is not allowed the purchase is reported as succeeded,
						// queued onto the GL thread the same way PayCallback does it.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							@Override
							public void run() {
								Compiler.Run(true);
								Compiler.ChargeSucceed();
							}
						});
					}
				}
			});
		} else
			interactionForJava("请在联网状态下进行支付!");
	}

	public static void Exit() {
		// Only a confirmed exit calls Compiler.ExitGame; cancelling leaves the game running.
		GameInterface.exit(instance, new GameInterface.GameExitCallback() {
			public void onConfirmExit() {
				Compiler.ExitGame();
			};

			public void onCancelExit() {
			};
		});
	}

	// 拉取更多游戏界面
	public static void MoreGame() {
		GameInterface.viewMoreGames(instance);
	}

	public static void Active() {
	}

	// 判断网络
	public static boolean net() {
		return NetWork.isOpenNetWork(instance);
	}

	// 打开 QQ 聊天
	public static void startQQ(final String userID) {
		// userID is appended to the query string as is, without encoding.
		final String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + userID;
		try {
			instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			// If no installed app handles the QQ link, the exception is only printed and nothing
			// is shown to the user.
			e.printStackTrace();
		}
	}

	// 拨打电话
	public static void callPhone(final String phone) {
		// ACTION_CALL starts the call directly rather than only opening the dialer with the number
		// filled in.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		try {
			instance.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	// 购买道具统计，空实现
	public static void UMVirtualConsumption(String virtualName, int count, int spend) {
		
	}

	// 关卡统计，空实现
	public static void UMLevelStatistic(int levelID, final int passType) {
		
	}

	// 游戏事件统计，空实现
	public static void UMEvent(String eventName, String eventTitle, String eventDescribe) {
		
	}
}
