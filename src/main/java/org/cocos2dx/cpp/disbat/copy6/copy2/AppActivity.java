/*
 * Runs the Cocos2d-x game activity and gives the game static entry points for toasts, version
 * lookup, billing, exit, more games, QQ chat and phone calls. onCreate saves the activity in the
 * static instance field, which most static methods depend on, so they can work only after
 * onCreate. A payment goes from Pay through a network check and GudaPayUtils.isBilling to
 * GameInterface.doBilling, and payCallback gets the result. Results reach the game as Compiler
 * calls queued on the GL thread. Screen rotation listening is turned on in onResume and off in
 * onPause.
 */
package org.cocos2dx.cpp.disbat.copy6.copy2;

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
import lkc.game.tools.AutoScreenChange.ScreenChangeDirection;
import lkc.game.tools.NetWork;
import lkc.game.tools.Tools;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.zy.cpp.Compiler;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Assigned in onCreate and not cleared in this class; static methods called before the first
	 * onCreate find it null and throw NullPointerException.
	 */
	public static AppActivity instance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen stays on as long as this window is visible.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		instance=this;
		//在这里判断一下，需不需要自动屏幕转向
		AutoScreenChange.initASC(this,ScreenChangeDirection.SCD_LR);
		Compiler.setExitByAndroid(true);
		Compiler.setShowMoreGame(true);
		Compiler.setSettlementRecommendRole(false);
		// The billing SDK is initialised on each activity creation, ahead of any Pay, Exit or
		// MoreGame use of GameInterface.
		GameInterface.initializeApp(this);
		//设置强制输入名字
		Compiler.setInputName(false);
		//此行用来设置启用三参场景
		Compiler.set3Scene(true);
	}




	@Override
	protected void onResume() {
		// Registration comes before the engine resumes and is undone in onPause, so the listener
		// never runs while the activity is paused.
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

	/**
	 * Safe to call from a non-UI thread: the toast is posted with runOnUiThread, and str is final
	 * for capture by the Runnable.
	 */
	public static void interactionForJava(final String str) {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(instance, str, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static String getVersion() {
		return Tools.getAppVersionName(instance);
	}
	
	/**
	 * Empty analytics hooks; a call to them has no effect.
	 */
	public static void UMVirtualConsumption(String virtualName, int count, int spend) {

	}

	public static void UMLevelStatistic(int levelID, int passType) {

	}
	public static void UMEvent(String bannerAndAppid,String title,String describe) {

	}



	/**
	 * The code sent to billing is payID plus one, padded to three digits: payID 0 gives "001",
	 * payID 24 gives "025".
	 */
	public static void Pay(final int payID) {
		// 这里用sdk判断是否处在计费可达状态
		if (net()) {
			GudaPayUtils.isBilling(instance, new GudaPayCallback() {
				public void onResult(boolean result, Object data) {
					if (result) {
						int id=payID+1;
						// Any result comes back later through payCallback.
						GameInterface.doBilling(instance, true, true, String.format("%03d", id), null, payCallback);
					} else {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
							public void run(){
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
	
	/**
	 * All Pay calls share this callback: code 1 means success unless obj reads "10", code 2 means
	 * failure, and every other code counts as a cancel that the game also sees as failure.
	 */
	static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
        public void onResult(int resultCode, final String billingIndex, Object obj) {
			String result = null;
			switch (resultCode) {
			case 1: // 购买成功
				// When obj reads "10", only a timeout message is logged, and neither ChargeSucceed
				// nor ChargeFailed runs.
				if("10".equals(obj.toString())){
					result="短信计费超时";
				}else{
					result = "购买道具：[" + billingIndex + "] 成功！";
					// queueEvent moves the Compiler calls onto the GL render thread, away from the
					// SDK's callback thread.
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
						public void run(){
							Log.i("计费ID :"+billingIndex, "付费成功!");
							Compiler.Run(true);
							Compiler.ChargeSucceed();
						}
					});
				}
				break;
			case 2: // 计费失败
				result = "购买道具：[" + billingIndex + "] 失败！";
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
					public void run(){
						Compiler.Run(true);
						Compiler.ChargeFailed();
					}
				});
				break;
			default: // 取消购买
				result = "购买道具：[" + billingIndex + "] 取消!";
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
					public void run(){
						Compiler.Run(true);
						Compiler.ChargeFailed();
					}
				});
				break;
			}
			// Each switch branch sets result, so the logged message is never null.
			Log.i("支付SDK结果", result);
		}
	};


	/**
	 * Only confirming in the SDK exit dialog ends the game through Compiler.ExitGame; cancelling
	 * does nothing.
	 */
	public static void Exit() {
		GameInterface.exit(instance, new GameInterface.GameExitCallback() {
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
	
	public static void Active(){
	}
	
	
	/**
	 * This is the network test that gates Pay.
	 */
	public static boolean net() {
		return NetWork.isOpenNetWork(instance);
	}
	
	
	public static void startQQ(String qqnumber) {
		// qqnumber goes into the URI unencoded.
		String url = "mqqwpa://im/chat?chat_type=wpa&uin="+qqnumber;
		try {
			// If no app handles this URI, the exception is just printed and nothing else happens.
			instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public static void callPhone(String phoneNumber){
		// ACTION_CALL starts the call directly, and only ActivityNotFoundException is handled
		// here.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNumber));
		try {
			instance.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}


}
