/*
 * Acts as the game's Android activity and holds static bridge methods that the game calls for
 * payment, exit, more games, toasts, version, QQ chat and phone calls. Each static method reads
 * the instance field that onCreate sets, so none may run before onCreate. A purchase runs from Pay
 * to the GudaPayUtils check. It then either calls GameInterface.doBilling with the shared
 * payCallback or reports success directly, and results reach the game through Compiler calls
 * queued on the GL thread.
 */
package org.cocos2dx.cpp.disbat.copy3.copy2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.cmgame.billing.api.GameInterface.GameExitCallback;
import cn.cmgame.billing.api.GameInterface.IPayCallback;

import com.sdk.gudagame.GudaPayCallback;
import com.sdk.gudagame.GudaPayUtils;

import lkc.game.tools.AutoScreenChange;
import lkc.game.tools.AutoScreenChange.ScreenChangeDirection;
import lkc.game.tools.NetWork;
import lkc.game.tools.Tools;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.zy.cpp.Compiler;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Set in onCreate and read by every static method; it is null until then.
	 */
	public static AppActivity instance;
	/**
	 * One callback instance is shared by every doBilling call.
	 */
	static final IPayCallback payCallback = new PayCallback();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// DO OTHER INITIALIZATION BELOW
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Must come before initASC and any static bridge call, since they read instance.
		instance = this;
		AutoScreenChange.initASC(instance, ScreenChangeDirection.SCD_LR);
		// 设置游戏设置接口
		// 游戏退出是否询问
		Compiler.setExitByAndroid(true);
		// 进入游戏界面后点击返回是否显示更多按钮
		Compiler.setShowMoreGame(true);
		// 关卡结算后是否推荐角色
		Compiler.setSettlementRecommendRole(false);
		// 游戏初始化接口
		GameInterface.initializeApp(this);
		// 是否支持英文字与数字，false不支持，true为支持
		Compiler.setInputName(false);
		// 是否三场景加载
		Compiler.set3Scene(true);
	}

	@Override
	protected void onResume() {
		// Registered here and unregistered in onPause, so the two stay paired across each resume
		// and pause.
		AutoScreenChange.register();
		super.onResume();
	}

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

	
	public static void interactionForJava(final String str){
		// Posts to the UI thread because a Toast must be shown there, which lets callers on other
		// threads use this method.
		instance.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(instance, str, Toast.LENGTH_SHORT).show();;
			}
			
		});
	}
	public static String getVersion(){
		return Tools.getAppVersionName(instance);
	}
	public static void UMEvent(String money,String type,String id){
		
	}
	public static void UMLevelStatistic(int level,int star){
		
	}
	public static void UMVirtualConsumption(String pro_name,int amount,int money){
		
	}
	public static void Pay(final int payID) {

		// When offline, no billing is attempted and only a toast is shown.
		if (net()) {
			GudaPayUtils.isBilling(instance, new GudaPayCallback() {

				@Override
				public void onResult(boolean pay, Object arg1) {
					if (pay) {
						// Billing codes are one-based and zero-padded to three digits: payID 4
						// gives id 5 and code "005".
						int id = payID + 1;
						GameInterface.doBilling(instance, true, true, String.format("%03d", id), null, payCallback);
					} else {
						// When the check reports false, doBilling is skipped and the game is told
						// the charge succeeded. This is queued on the GL thread, the same way as
						// the callback results.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
							@Override
							public void run() {
								Compiler.Run(true);
								Compiler.ChargeSucceed();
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
		// Compiler.ExitGame runs only when the user confirms; cancelling leaves the game running.
		GameInterface.exit(instance, new GameExitCallback() {
			@Override
			public void onConfirmExit() {
				Compiler.ExitGame();
			}

			@Override
			public void onCancelExit() {
			}
		});

	}

	public static void MoreGame() {
		GameInterface.viewMoreGames(instance);
	}

	public static void Active() {
	}

	public static boolean net() {
		return NetWork.isOpenNetWork(instance);

	}
	
	public static void startQQ(String url){
		// The argument is appended as the uin query value of the mqqwpa chat URI.
		url ="mqqwpa://im/chat?chat_type=wpa&uin="+ url;
		try {
			// Only ActivityNotFoundException is caught and printed; nothing is reported back to
			// the game.
			instance.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public static void callPhone(String num){
		// ACTION_CALL places the call directly rather than opening the dialer; as above, only
		// ActivityNotFoundException is caught.
		Intent intent =new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+num)); 
		try {
			instance.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

}
