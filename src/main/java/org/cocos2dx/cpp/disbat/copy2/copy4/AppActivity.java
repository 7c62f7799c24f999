/*
 * Android activity for a cocos2d-x game that gives the native side static entry points for
 * purchases, exit, toasts, the version name, network checks and outside links. Every static method
 * reads the instance field set in onCreate, so they must only be called after it. A purchase
 * passes net(), then the asynchronous isBilling check, then GameInterface.doBilling. Results
 * arrive in payCallback, which queues Compiler calls on the GL thread.
 */
package org.cocos2dx.cpp.disbat.copy2.copy4;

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
	 * Null until onCreate runs; each newly created activity replaces it.
	 */
	public static AppActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	// Set before initASC and initializeApp, which both receive this field.
    	instance = this;
        AutoScreenChange.initASC(instance, AutoScreenChange.ScreenChangeDirection.SCD_LR);
    	Compiler.setExitByAndroid(true);
    	Compiler.setShowMoreGame(true);
    	Compiler.setSettlementRecommendRole(false);
    	
    	GameInterface.initializeApp(instance);
		Compiler.setInputName(false);
		Compiler.set3Scene(true);
    }

    @Override
    protected void onResume() {
    	// Paired with unregister in onPause, so it is active only while the activity is in the
    	// foreground.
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
     * For code 1, an obj printing as "10" is logged as a timeout and the game is not notified.
     * Other code 1 results are reported as success, while code 2 and all remaining codes are
     * reported as failure. Notifying branches call Run(true) before the charge result.
     */
    static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			switch (resultCode) {
			case 1:
				// Inside code 1, obj's string form, not resultCode, separates the timeout case.
				if ("10".equals(obj.toString()) ){
					result = "短信计费超时" ;
				}else {
					result = "购买道具：[" + billingIndex + "] 成功！";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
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
					public void run() {
						Compiler.Run(true);
						Compiler.ChargeFailed();
					}
				});
				break;
				
			default:
				// A cancel is passed to the game as ChargeFailed, just like code 2.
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
	
	public static void interactionForJava(final String str)
	{
		// Toasts need the UI thread; posting lets GL-thread callers use this method.
		instance.runOnUiThread(new Runnable(){
			public void run(){
				Toast.makeText(instance, str, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static String getVersion() {
		return Tools.getAppVersionName(instance);
	}
	
	
    public static void Pay(final int payID)
    {
		if (net()) {
			
			GudaPayUtils.isBilling(instance, new GudaPayCallback() {
				
				@Override
				public void onResult(boolean b, Object arg1) {
					if (b) {
						// The code is payID+1 zero-padded to three digits. For example, payID 4
						// gives "005". payID 999 gives "1000", because %03d is only a minimum
						// width.
						GameInterface.doBilling(instance, true, true, 
								String.format("%03d", payID+1), null, payCallback);
					} else {
						// A false answer from isBilling reports success to the game without
						// calling doBilling.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							public void run() {
								Compiler.Run(true);
								Compiler.ChargeSucceed();
							}
						});
					}
				}
			});

		}else{
			// Offline, the game receives no charge result, only this toast.
			interactionForJava("请在联网状态下进行支付!");
		}
   		
    }
    
    public static void Exit(){
    	
    
         GameInterface.exit(instance, new GameInterface.GameExitCallback() {

            @Override
            public void onConfirmExit() {
            	// ExitGame runs only on confirmation; cancelling keeps the game running.
            	Compiler.ExitGame();
            }

            @Override
            public void onCancelExit() {
            }
          });
    }
    
    public static void MoreGame(){
		GameInterface.viewMoreGames(instance);
    }

	public static void Active() {};
	
	public static void UMEvent(String key,String k1,String k2) {
	}
	public static void UMLevelStatistic(int level,int is_success) {
	};
	
	public static void UMVirtualConsumption(String name,int num,int cost) {
	};
    
	public static boolean net(){
		return NetWork.isOpenNetWork(instance);
	}
    
    //开始QQ聊天
    public static void startQQ(String number){
    	// The number is concatenated unencoded into the URI.
    	String qqUrl="mqqwpa://im/chat?chat_type=wpa&uin="+number;
    	try {
    		// An unhandled scheme only prints a stack trace, with no message to the user.
    		instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
    	} catch (ActivityNotFoundException e) {
    		e.printStackTrace();
    	}
    }
    
    //点击电话
    public static void callPhone(String number){
        // ACTION_CALL dials immediately rather than showing the dialer; only
        // ActivityNotFoundException is caught.
        Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+number));
        try {
            instance.startActivity(intent);	
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    
   
}
