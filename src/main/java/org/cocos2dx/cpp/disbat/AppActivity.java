/*
 * Hosts the Cocos2d-x game and wires it to the billing SDK and to Android features. onCreate keeps
 * the screen on, stores the activity in a static field, sets up landscape handling, passes feature
 * flags to the game and starts the billing SDK. The static helpers reach the activity only through
 * that field. Purchase, exit and contact requests go out to the SDKs or to other apps. Purchase
 * outcomes come back to the game as tasks queued on the GL thread.
 */
package org.cocos2dx.cpp.disbat;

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

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Set in onCreate, and the static helpers rely on it, so they must not be called before
	 * onCreate has run.
	 */
	public static AppActivity instance;
	// 回调函数
	static final GameInterface.IPayCallback payCallback = new PayResultCallback();
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		instance = this;
		// 横屏化
		AutoScreenChange.initASC(this, AutoScreenChange.ScreenChangeDirection.SCD_LR);
		org.zy.cpp.Compiler.setExitByAndroid(true);//安卓拥有退出游戏按钮,如果有设置为true.
		org.zy.cpp.Compiler.setShowMoreGame(true);//如果可以展示出更多游戏请设置为true.
		org.zy.cpp.Compiler.setSettlementRecommendRole(false);//是否需要拥有结算推荐角色功能(具体是否需要参考结算页的宣传图)
		//计费sdk初始化.
		GameInterface.initializeApp(this);
		org.zy.cpp.Compiler.setInputName(false);//如果需要输入名字请设置为true.
		org.zy.cpp.Compiler.set3Scene(true);//是否需要第三屏用于展示高分列表.
	}
	@Override
	protected void onResume() {
		// Paired with unregister in onPause, so registration is held only while the activity is in
		// the foreground.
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
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	public static void interactionForJava(final String stiring) {
		// A Toast must be shown on the UI thread, so the call is posted there and callers may be
		// on any thread.
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(instance, stiring, Toast.LENGTH_SHORT).show();
			}
		});
	}
	//获得应用版本号.
	public static String getVersion() {
		return Tools.getAppVersionName(instance);
	}
	public static void Pay(final int payID) {
		// Without a network the player only sees a toast, and the game gets neither a success nor
		// a failure call.
		if (net()) {
			GudaPayUtils.isBilling(instance, new GudaPayCallback() {
				public void onResult(boolean isBilling, Object obj) {
					if (isBilling) { // 可以执行计费
						// The billing code is the 1-based id padded to at least three digits:
						// payID 0 gives "001" and 11 gives "012", while 1000 gives "1001" with no
						// truncation.
						GameInterface.doBilling(instance, true, true, String.format("%03d", payID +1), null, payCallback);
					} else { // 不可以执行计费
						// When no billing is to be done, the game is still told the charge
						// succeeded, queued on the GL thread like the billing results.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							@Override
							public void run() {
								org.zy.cpp.Compiler.Run(true);
								org.zy.cpp.Compiler.ChargeSucceed();
							}
						});
					}
				}
			});

		} else {
			interactionForJava("请在联网状态下进行支付!");
		}
	}
	public static void Exit() {
		// Only a confirmed exit reaches the game; a cancel leaves it running.
		GameInterface.exit(instance, new GameInterface.GameExitCallback() {
			public void onConfirmExit() { // 用户选择退出
				org.zy.cpp.Compiler.ExitGame();
			}
			public void onCancelExit() { // 用户选择不退出
			}
		});
	}
	public static void MoreGame() {
		GameInterface.viewMoreGames(instance);
	}
	public static void Active() {
	}
	//网络是否可以使用.
	public static boolean net() {
		return NetWork.isOpenNetWork(instance);
	}
	public static void startQQ(String qqNumber){    //打开QQ临时会话
		String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=";
		// The number is appended as is, with no encoding or checks.
		String url = qqUrl + qqNumber;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			// If no installed app handles this URI scheme, the exception is logged and nothing
			// else happens.
			instance.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	public static void callPhone(String phoneNumber) {
		// The number is appended to the tel: URI unchanged; if no app handles it, the error is
		// only logged.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
		try {
			instance.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void UMVirtualConsumption(String virtualName, int count, int spend) {
	}

	public static void UMLevelStatistic(int levelID, int passType) {
	}
	public static void UMEvent(String eventName, String eventTitle, String eventDescribe) {
	}
}
