/*
 * Bridges the Cocos2d-x game to a billing SDK and Android services through static methods the
 * engine calls. onCreate stores the activity in instance, which every static method reads, then
 * sets engine flags and initialises the billing SDK. Pay checks the network and asks GudaPayUtils
 * whether to bill. It then either starts billing, whose result reaches payCallback, or reports
 * success at once. Engine callbacks are queued onto the GL thread.
 */
package org.cocos2dx.cpp.disbat.copy4.copy3;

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
import org.zy.cpp.Compiler;

public class AppActivity extends Cocos2dxActivity{

	/**
	 * Set in onCreate. It is null until then, so a static bridge call made before that throws
	 * NullPointerException.
	 */
	public static AppActivity instance = null;
	
	/**
	 * Shared billing result handler. Code 1 is success, 2 is failure and anything else is a
	 * cancel. Compiler calls are queued with queueEvent so they run on the GL thread, while the
	 * log line runs on the caller's thread.
	 */
	static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			switch (resultCode) {
			case 1:
				// obj must be non-null for code 1. When its text is "10", only a message is logged
				// and nothing is queued, so the engine hears neither ChargeSucceed nor
				// ChargeFailed.
				if(!"10".equals(obj.toString())){
					result = "购买道具：[" + billingIndex + "] 成功！";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						public void run() {
							Log.i("计费ID :" + billingIndex, "付费成功!");
							// Each queued branch calls Run(true) before reporting the charge
							// result.
							Compiler.Run(true);
							Compiler.ChargeSucceed();
						}
					});
				}else{
					result = "短信计费超时";
				}
				break;
			case 2:
				result = "购买道具：[" + billingIndex + "] 失败！";
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					public void run() {
						Compiler.Run(true);
						Compiler.ChargeFailed();
					}
				});
				break;
			// Any code other than 1 or 2 is treated as a cancel but reported to the engine as
			// ChargeFailed.
			default:
				result = "购买道具：[" + billingIndex + "] 取消!";
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					public void run() {
						Compiler.Run(true);
						Compiler.ChargeFailed();
					}
				});
				break;
			}
			Log.i("支付SDK结果", result);
		}
	};
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        instance = this;
        AutoScreenChange.initASC(this, AutoScreenChange.ScreenChangeDirection.SCD_LR);
        
        Compiler.setExitByAndroid(true);		
        Compiler.setShowMoreGame(true);		
        Compiler.setSettlementRecommendRole(false);
        
        // 初始化
        GameInterface.initializeApp(this);
        Compiler.setInputName(false);
        Compiler.set3Scene(true);
    }
    
    @Override
	protected void onResume() {
		// Registered here and unregistered in onPause, so AutoScreenChange listens only while the
		// activity is in the foreground.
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
	
	/*********************************** 以下为与游戏交互的接口 ***********************************/
	/**
	 * 在Java层弹出提示
	 * @param message		显示的字符串
	 */
	public static void interactionForJava(final String message){
		// Callable from any thread. The toast is posted to the UI thread because Toast must be
		// shown there.
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
				
			}
		});
	}
	
	/**
	 * 获得应用的版本号
	 * @return			版本号
	 */
	public static String getVersion() {
		return Tools.getAppVersionName(instance);
	}	
	
	/**
	 * 支付接口
	 * @param payID		支付项编号
	 */
	public static void Pay(final int payID) {
		//判断手机是否开启Wifi/GPRS网络
		if(net()){
			// A true answer starts GameInterface billing, whose outcome arrives in payCallback. A
			// false answer tells the engine the charge succeeded without billing.
			GudaPayUtils.isBilling(instance, new GudaPayCallback() {
				@Override
				public void onResult(boolean isOk, Object obj) {
					if (isOk) {
						int id = payID + 1;
						// 计费点编号：payID+1，补足三位
						String billingIndex = String.format("%03d", id );
						GameInterface.doBilling(instance, true, true, billingIndex, null, payCallback);
					}else{	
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
		}else{
			// Offline, no billing starts and the engine gets no charge callback, only this toast.
			interactionForJava("请在联网状态下进行支付!");
		}
	}

	/**
	 * 全屏退出
	 */
	static public void Exit() {
    	// Only a confirmed exit calls ExitGame. Cancelling leaves the game running.
    	GameInterface.exit(instance, new GameInterface.GameExitCallback() {
            public void onConfirmExit() {
            	Compiler.ExitGame();
            }
            public void onCancelExit() {
            }
        });
	}

	/**
	 * 更多游戏
	 */
	static public void MoreGame() {
	    // 更多精彩
	    GameInterface.viewMoreGames(instance);
	}
	
	/**
	 * 友盟账号
	 */
	public static void Active(){
	}
	
	/**
	 * 友盟虚拟币消费
	 */
	public static void UMVirtualConsumption(String item, int itemNumber, int Money){
	}
	
	/**
	 * 友盟关卡统计
	 */
	public static void UMLevelStatistic(int Time, int ID){
	}
	
	/**	
	 * 判断网络是否可用	
	 */
	public static boolean net(){
		return NetWork.isOpenNetWork(instance);
	}
	
	/**	
	 * 友盟事件统计		
	 */
	public static void UMEvent(String ID, String key, String branch){
	}
	
	/**
	 * 打开QQ聊天
	 */
	public static void startQQ(String uin) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin="+ uin;
        try {
            // If no app handles this URI scheme, the exception is printed and nothing else
            // happens.
            instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * 打开Call电话
	 */
	public static void callPhone(String number){  
        // ACTION_CALL dials at once without a dialer prompt and needs the CALL_PHONE permission.
        // Only ActivityNotFoundException is caught.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));  
        try {
            instance.startActivity(intent);  
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
	
	
}
