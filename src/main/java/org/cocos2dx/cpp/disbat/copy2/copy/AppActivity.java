/*
 * Runs the game's Android activity and links its native engine to a carrier billing SDK, a billing
 * switch and system intents. onCreate stores the activity in the static instance that the static
 * helpers use. A purchase goes from Pay through GudaPayUtils.isBilling and GameInterface.doBilling
 * to payCallback, and each outcome reaches the engine through Compiler on the GL thread.
 */
package org.cocos2dx.cpp.disbat.copy2.copy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.cmgame.billing.api.GameInterface.GameExitCallback;
import cn.cmgame.billing.api.GameInterface.IPayCallback;

import com.sdk.gudagame.GudaPayCallback;
import com.sdk.gudagame.GudaPayUtils;

import lkc.game.tools.AutoScreenChange;
import lkc.game.tools.NetWork;
import lkc.game.tools.Tools;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.zy.cpp.Compiler;

public class AppActivity extends Cocos2dxActivity {
	public static AppActivity instance = null;
	/**
	 * Shared by every doBilling call. resultCode 1 means success unless obj reads "10", 2 means
	 * failure, and any other code is treated as a cancellation.
	 */
	static final IPayCallback payCallback = new IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			switch (resultCode) {
			case 1:
				// When obj is "10" only the log text is set and no Compiler call is queued, so the
				// engine hears nothing about this attempt.
				if ("10".equals(obj.toString())) {
					result = "短信计费超时";
				} else {
					result = "购买道具：[" + billingIndex + "] 成功！";

					// queueEvent runs the Runnable on the GL render thread, where engine calls are
					// made; each outcome calls Compiler.Run(true) before reporting its result.
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							Log.i("计费ID :" + billingIndex, "付费成功!");

							Compiler.Run(true);
							Compiler.ChargeSucceed();
						}
					});
				}
				break;
			case 2:
				result = "购买道具：[" + billingIndex + "] 失败！";

				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Compiler.Run(true);
						Compiler.ChargeFailed();
					}
				});

				break;
			default:
				result = "购买道具：[" + billingIndex + "] 取消!";

				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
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
        
        // Passing the same flag as both value and mask turns keep-screen-on on and leaves the
        // other window flags unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON , WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Any static helper that dereferences instance throws if it is called before this
        // assignment.
        instance = this;
        AutoScreenChange.initASC(this, AutoScreenChange.ScreenChangeDirection.SCD_LR);
        Compiler.setExitByAndroid(true);
        Compiler.setShowMoreGame(true);
        Compiler.setSettlementRecommendRole(false);
        
        //短代支付初始化
        GameInterface.initializeApp(instance);
        
        Compiler.setInputName(false);
        Compiler.set3Scene(true);
    }
	
	@Override
	protected void onResume() {
		// Registered here and unregistered in onPause, so AutoScreenChange is active only between
		// resume and pause.
		AutoScreenChange.register();
		
		super.onResume();
	}

	@Override
	protected void onPause() {
		AutoScreenChange.unregister();
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	public static void interactionForJava(final String str){
		// Toasts must be shown from a looper thread, so the message is posted to the UI thread and
		// engine code can call this from the GL thread.
		instance.runOnUiThread(new Runnable() {
		     @Override
		    public void run() {
		    	Toast.makeText(instance, str, Toast.LENGTH_SHORT).show();
		     }
		 });
	}
	
	public static void UMEvent(String id, String title, String name) {
	}
	
	public static void UMLevelStatistic(int id,int score) {
	}

	public static void UMVirtualConsumption(String units,int num,int price){
	}
	
	public static String getVersion() {
		return Tools.getAppVersionName(instance);
	}
	
	// 支付点数
	public static void Pay(final int payID) {
		// Without a network no purchase is attempted; the player sees a toast and the engine
		// receives neither ChargeSucceed nor ChargeFailed.
		if (net()) {
			GudaPayUtils.isBilling(AppActivity.instance, new GudaPayCallback() {
                
                @Override
                public void onResult(boolean isBilling, Object obj) {
                	//支付状态
                    if (isBilling) {
            			// payID is zero-based and becomes a zero-padded billing code. For example,
            			// payID 4 gives id 5 and "005", while payID 999 gives "1000", since %03d
            			// sets only a minimum width.
            			int id = payID + 1;
            			GameInterface.doBilling(AppActivity.instance, true, true, String.format("%03d", id), null, AppActivity.payCallback);
                    } else {
                    	// 支付完成
                    	Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							
							@Override
							public void run() {
								// When isBilling is false no billing is requested, and the engine
								// is told directly that the charge succeeded.
								Compiler.Run(true);
								Compiler.ChargeSucceed();					
							}
						});
                    }
                }
            });
			
		} else {
			AppActivity.interactionForJava("请在联网状态下进行支付!");
		}
	}
	
	// 退出游戏
	public static void Exit() {
		// Confirming calls Compiler.ExitGame, while cancelling does nothing, so the game keeps
		// running.
		GameInterface.exit(instance, new GameExitCallback() {
			public void onConfirmExit() {
				Compiler.ExitGame();
			}
			public void onCancelExit() {
			}
		});
	}
	
	// 显示更多游戏
	public static void MoreGame() {
		GameInterface.viewMoreGames(instance);
	}
	
	// 激活
	public static void Active() {
	}
	
	// 判断有没有网
	public static boolean net() {
		return NetWork.isOpenNetWork(instance);
	}
	
	// 打开QQ会话
	public static void startQQ(String qqNum) {
	    String url="mqqwpa://im/chat?chat_type=wpa&uin="+qqNum;
	    try {
		    // If no installed app handles this URI, the exception is only printed and the method
		    // returns normally.
		    instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	    } catch (ActivityNotFoundException e) {
	    	e.printStackTrace();
	    }
	}
	
	//拨打电话操作
	public static void callPhone(String phone) {
		// ACTION_CALL places the call directly instead of opening the dialer; only
		// ActivityNotFoundException is caught here.
		Intent outgoingCallIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		try {
			instance.startActivity(outgoingCallIntent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
