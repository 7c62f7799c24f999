/*
 * Hosts the Cocos2d-x game and gives it static methods for toasts, version lookup, payment, exit,
 * the more-games page, network checks, QQ chat and phone calls. onCreate stores the activity in
 * the static instance field, and most static helpers read that field, so they need onCreate to
 * have run first. Pay checks the network and asks GudaPayUtils whether to bill. It then either
 * reports success at once or starts GameInterface billing, whose payCallback reports the outcome.
 * Each outcome reaches the game through Compiler calls queued onto the GL surface's thread.
 */
package org.cocos2dx.cpp.disbat.copy.copy2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.cmgame.billing.api.GameInterface.GameExitCallback;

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

	public static AppActivity instance;
	
	/**
	 * Maps a GameInterface billing result to the game. Code 1 is success unless obj's text is
	 * "10". Code 2 is failure. Any other code counts as a cancel, which the game also receives as
	 * ChargeFailed, so only the log text tells cancel from failure.
	 */
	static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			switch (resultCode) {
			case 1:
				// With obj "10" this branch logs a timeout and breaks before queueing anything, so
				// the game gets neither ChargeSucceed nor ChargeFailed.
				if("10".equals(obj.toString())){
					result = "短信计费超时";
					break;
				}
				result = "购买道具：[" + billingIndex + "] 成功！";
					
				// queueEvent runs the Compiler calls on the GL thread rather than on the thread
				// that delivered the billing callback.
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

					@Override
					public void run() {
						Log.i("计费ID :"+billingIndex, "付费成功!");
						org.zy.cpp.Compiler.Run(true);
						org.zy.cpp.Compiler.ChargeSucceed();
					}
				});
				break;
			case 2: // 计费失败
				result = "购买道具：[" + billingIndex + "] 失败！";

				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

					@Override
					public void run() {
						org.zy.cpp.Compiler.Run(true);
						org.zy.cpp.Compiler.ChargeFailed();
					}
				});  
				break;
			default:
				result = "购买道具：[" + billingIndex + "] 取消!";
					
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						
						@Override
						public void run() {
							
							org.zy.cpp.Compiler.Run(true);
							org.zy.cpp.Compiler.ChargeFailed();
						}
					});
				
				break;
			}
			Log.i("支付SDK结果", result);
		}
	};
	

	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keeps the display on while this window is showing.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The static helpers below read instance, so it is set here before the game can call them.
		AppActivity.instance = this;
		
		AutoScreenChange.initASC(this, ScreenChangeDirection.SCD_LR);
		
		
		Compiler.setExitByAndroid(true);
		Compiler.setShowMoreGame(true);
		Compiler.setSettlementRecommendRole(false);
		GameInterface.initializeApp(this);
		Compiler.setInputName(false);
		Compiler.set3Scene(true);
	}
	
	@Override
	protected void onResume(){
		// Registered here and unregistered in onPause, so screen-change handling is active only
		// while the activity is resumed.
		AutoScreenChange.register();
		super.onResume();
		
	}
	
	@Override
	protected void onPause(){
		
		AutoScreenChange.unregister();
		super.onPause();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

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

	/**
	 * 在UI线程中显示提示
	 */
	public static void interactionForJava(final String str) {

		// runOnUiThread lets callers on any thread, such as the GL thread, post the toast on the
		// UI thread.
		AppActivity.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AppActivity.instance, str, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * 获取版本号
	 */
	public static String getVersion() {
		return Tools.getAppVersionName(AppActivity.instance);
	}
	
	
	/**
	 * 付费
	 */
	public static void Pay(final int payID){
		// Without a network connection no billing starts, and the player gets a toast instead.
		if(net()){
		GudaPayUtils.isBilling(instance, new GudaPayCallback() {
			
			@Override
			public void onResult(boolean arg0, Object arg1) {
				// When isBilling reports false, the game is told the purchase succeeded and
				// doBilling is never called.
				if(arg0 == false){
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

						@Override
						public void run() {
							org.zy.cpp.Compiler.Run(true);
							org.zy.cpp.Compiler.ChargeSucceed();
						}
					});
				}else {										 
					// The billing index is payID plus one, zero-padded to three digits: payID 0
					// gives "001" and payID 11 gives "012". payCallback then receives the result.
					GameInterface.doBilling(instance, true, true, String.format("%03d", payID+1), null, payCallback);
				}
			}
		});
		}else{
			interactionForJava("请在联网状态下进行支付!");
		}
	}
	

	
	
	/**
	 * 退出游戏
	 */
	public static void Exit() {
		// Compiler.ExitGame runs only from onConfirmExit. A cancelled exit leaves the game running
		// with no further action.
		GameInterface.exit(instance, new GameExitCallback() {

			@Override
			public void onConfirmExit() {

				Compiler.ExitGame();
			}

			@Override
			public void onCancelExit() {}
		});
	}

	
	
	/**
	 * 查看更多
	 */
	public static void MoreGame() {
		GameInterface.viewMoreGames(instance);
	}
	
	
	/**
	 * 友盟激活
	 */
	public static void Active(){
		
	}

	/**
	 * 查看网络是否连接
	 */
	public static boolean net(){
		return NetWork.isOpenNetWork(instance);
	}
	
	public static void startQQ(String QQ){
		// Builds a mqqwpa chat URI with the given number as uin. If no app handles it, the
		// exception is printed and nothing else happens.
		String qq = "mqqwpa://im/chat?chat_type=wpa&uin=" + QQ;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qq));
		try {
			AppActivity.instance.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void callPhone(String phoneNumber){
		// ACTION_CALL places the call directly rather than opening a dialer, and it requires the
		// CALL_PHONE permission. A missing handler is only printed.
		Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phoneNumber));
        try {
            AppActivity.instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
	}
	
	/*游戏消费统计*/
	public static void UMVirtualConsumption(String itemName,int itemType,int itemPrice){
		
	}
	
	/*游戏关卡统计*/
	public static void UMLevelStatistic(int levelID,int type){
		
	}
	public static void UMEvent(String pointName, String eventID, String className) {
		
	}
	
}
