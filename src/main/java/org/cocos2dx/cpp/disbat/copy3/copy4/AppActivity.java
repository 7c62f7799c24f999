/*
 * Hosts the cocos2d-x game activity and gives the native game static helpers to show toasts, read
 * the app version and network state, pay, exit, show more games and open chat or phone intents.
 * onCreate stores the activity in the shared static instance, which every helper reads, so none of
 * them may run before onCreate. Paying first asks GudaPayUtils whether billing applies, then calls
 * GameInterface.doBilling with the shared payCallback. Results reach the game as Compiler calls
 * queued on the GL thread. Orientation tracking is registered in onResume and unregistered in
 * onPause.
 */
package org.cocos2dx.cpp.disbat.copy3.copy4;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
	 * Set in onCreate and never cleared; every static helper dereferences it, so a call before
	 * onCreate throws NullPointerException.
	 */
	public static AppActivity instance = null;

	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
		// Keeps the display on while this activity's window is visible.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		instance = this;

		AutoScreenChange.initASC(this, AutoScreenChange.ScreenChangeDirection.SCD_LR);

		org.zy.cpp.Compiler.setExitByAndroid(true);												// 是否弹出系统退出游戏提示框
		org.zy.cpp.Compiler.setShowMoreGame(true);												// 是否显示更多游戏按钮
		org.zy.cpp.Compiler.setSettlementRecommendRole(false);									// 是否需要推荐角色
		// Initializes the billing SDK on every activity creation; the later doBilling, exit and
		// viewMoreGames calls go through this same SDK.
		GameInterface.initializeApp(this);												// 初始化SDK
		org.zy.cpp.Compiler.setInputName(false);												// 是否需要在游戏里输入名称
		org.zy.cpp.Compiler.set3Scene(true);
	}

	@Override
	protected void onResume(){
		// Registered before super.onResume and unregistered in onPause, so orientation listening
		// runs only while the activity is in the foreground.
		AutoScreenChange.register();
		super.onResume();
	}

	@Override
	protected void onPause() {
		AutoScreenChange.unregister();
		super.onPause();
	}
    
    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
	}

	@Override
	protected void onRestart(){
		super.onRestart();
	}

	@Override
	protected void onStop(){
		super.onStop();
	}

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static void interactionForJava(final String str){
		// A Toast must be shown on the UI thread, so the message is posted there and callers may
		// be on any thread, such as the GL thread.
		AppActivity.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AppActivity.instance, str, Toast.LENGTH_SHORT).show();
			}
		});
	}
	public static String getVersion(){
		return Tools.getAppVersionName(instance);
	}
	public static void UMEvent(String nID, String nLabel, String attributes){

	}
	public static void UMVirtualConsumption(String item, int number, int unitPrices){

	}

	public static void UMLevelStatistic(int levelNumber, int status){

	}

	/**
	 * When net() is false, only a toast is shown and the game gets no charge callback; otherwise
	 * the result arrives later through the callbacks.
	 */
	public static void Pay(final int payID){
		if(net()){
			final int nPayID = payID;
			GudaPayUtils.isBilling(instance, new GudaPayCallback() {
				@Override
				public void onResult(boolean ifSuccess, Object object) {
					if(ifSuccess){
						// Billing codes are 1-based and zero-padded to three digits: payID 4 gives
						// index 5 and code "005", and payID 99 gives "100".
						int index = nPayID + 1;
						GameInterface.doBilling(instance, true, true, String.format("%03d", index), null, payCallback);
					}else{
						// When isBilling reports false, doBilling is skipped, and on the GL thread
						// the game is resumed and sent ChargeSucceed.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
							@Override
							public void run() {
								org.zy.cpp.Compiler.Run(true);										// 恢复声音和播放
								org.zy.cpp.Compiler.ChargeSucceed();
							}
						});
					}
				}
			});
		}else{
			interactionForJava("请在联网状态下进行支付!");
		}
	}

	public static void Exit(){
		// The SDK shows its own exit dialog; only onConfirmExit ends the game, and onCancelExit
		// leaves it running.
		GameInterface.exit(instance, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				// 用户选择“确定”退出游戏，在sdk退出界面消失，执行退出代码
				org.zy.cpp.Compiler.ExitGame();
			}
			@Override
			public void onCancelExit() {
				// 用户选择”取消“，在sdk退出界面消失，继续执行游戏的代码
			}
		});
	}

	public static void MoreGame(){
		GameInterface.viewMoreGames(instance);
	}

	public static void Active(){

	}

	/**
	 * Pay uses this as its precondition.
	 */
	public static boolean net(){
		return NetWork.isOpenNetWork(instance);
	}
	public static void startQQ(final String qq_number){
		// qq_number is appended to the URI query as given, with no escaping.
		String url="mqqwpa://im/chat?chat_type=wpa&uin="+ qq_number;
		try {
			instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			// When no installed app handles the URI, the failure is only printed and the call
			// returns quietly.
			e.printStackTrace();
		}
	}
	public static void callPhone(String phone){
		// ACTION_CALL places the call directly instead of opening the dialer, and Android requires
		// the CALL_PHONE permission for it.
		Intent itPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		try {
			instance.startActivity(itPhone);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
// 支付SDK相关方法
	//初始化设置刷新一个支付的回掉
	static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		// Shared by every doBilling call. Code 1 means success, 2 means failure, and any other
		// code means cancel; failure and cancel both send ChargeFailed to the game.
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			// 1: 成功, 2: 失败, 其他: 取消
			switch (resultCode) {
				case 1:
					// When obj's string form is "10", only the log text is set. No Compiler call
					// is queued, so the game gets neither ChargeSucceed nor ChargeFailed.
					if ("10".equals(obj.toString())){
						result = "短信计费超时";
					} else {
						result = "购买道具：[" + billingIndex + "] 成功！";
						// queueEvent runs the Compiler calls on the GL thread, not on the SDK's
						// callback thread.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
							@Override
							public void run() {
								Log.i("计费ID :" + billingIndex, "付费成功!");
								org.zy.cpp.Compiler.Run(true);										// 恢复声音和播放
								org.zy.cpp.Compiler.ChargeSucceed();
							}
						});
					}
					break;
				case 2:
					result = "购买道具：[" + billingIndex + "] 失败！";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
						@Override
						public void run() {
							org.zy.cpp.Compiler.Run(true);										// 恢复声音和播放
							org.zy.cpp.Compiler.ChargeFailed();
						}
					});
					break;
				default:
					result = "购买道具：[" + billingIndex + "] 取消!";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
						@Override
						public void run() {
							org.zy.cpp.Compiler.Run(true);										// 恢复声音和播放
							org.zy.cpp.Compiler.ChargeFailed();
						}
					});
					break;
			}
			// Only logs the outcome; the user sees no toast here.
			Log.i("支付SDK结果", result);
		}};
}
