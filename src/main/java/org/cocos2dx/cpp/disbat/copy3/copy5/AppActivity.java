/*
 * Hosts the cocos2d-x game activity and exposes static helpers that pass game requests to Android
 * and to the payment, exit and more-games services. onCreate stores the running activity in the
 * static instance field, and the helpers act through it, so they only work after onCreate has run.
 * A purchase goes from Pay through a network check, a query on whether payment is needed, and
 * doBilling. Its outcome reaches payCallback, which queues Compiler.Run(true) and then
 * ChargeSucceed or ChargeFailed onto the GL thread. Toasts go to the UI thread instead.
 */
package org.cocos2dx.cpp.disbat.copy3.copy5;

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

public class AppActivity extends Cocos2dxActivity{

	/**
	 * Written in onCreate and read by the static helpers; it is null until the first onCreate, so
	 * a helper called before then throws a NullPointerException.
	 */
	public static AppActivity instance;
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        //设置常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Overwritten on every onCreate, so after the activity is recreated the helpers act on the
        // newest instance.
        instance = this;

        //分解屏幕
        AutoScreenChange.initASC(this,AutoScreenChange.ScreenChangeDirection.SCD_LR);

        org.zy.cpp.Compiler.setExitByAndroid(true);

        //广告控制
        org.zy.cpp.Compiler.setShowMoreGame(true);

        org.zy.cpp.Compiler.setSettlementRecommendRole(false);

        //初始化SDK
        GameInterface.initializeApp(this);

        //名字
        org.zy.cpp.Compiler.setInputName(false);

        //设置三页
        org.zy.cpp.Compiler.set3Scene(true);
    }
    
    /**
     * Registering here and unregistering in onPause keeps the screen-change listening active only
     * while the activity is in the foreground.
     */
    @Override
    protected void onResume() 
    {  
        // 进行自适应屏幕的操作监听
        AutoScreenChange.register();
        super.onResume();
    }  
    @Override
    protected void onPause() 
    {  
        // 进行自适应屏幕的操作监听
        AutoScreenChange.unregister();
        super.onPause();
    }  
    
    @Override
    protected void onDestroy()
    {
    	// 当应用销毁时的操作
        super.onDestroy();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	
        // 将此通知传到 cocos2d-x 框架当中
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

    public static void interactionForJava(final String str)
    {
        // Android only lets views be touched on the UI thread, so the toast is posted there; this
        // lets callers on any thread, such as the GL thread, show a message.
        AppActivity.instance.runOnUiThread(new Runnable() {
        	@Override
        	public void run() {
        		// UI code goes here
        		Toast.makeText(AppActivity.instance, str, Toast.LENGTH_SHORT).show();
        	}
        }); 
    }
	
	public static String getVersion(){
		 // The version name is read through the running activity, so this also depends on onCreate
		 // having set instance.
		 return Tools.getAppVersionName(instance);
	}
	
	/**
	 * Receives the outcome of doBilling started in Pay. Code 1 reports success, code 2 reports
	 * failure, and any other code counts as a cancel, which the game also receives as
	 * ChargeFailed. Each branch logs its result text at the end.
	 */
	static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, final String billingIndex, Object obj) {
			String result = null;
			switch (resultCode) {
			case 1:
				// 短信计费超时时不通知游戏
				if ("10".equals(obj.toString())) {
					// The break skips the queued notification, so in this case the game receives
					// neither ChargeSucceed nor ChargeFailed.
					result = "短信计费超时";
					break;
				}
				result = "购买道具：[" + billingIndex + "] 成功！";


                // queueEvent hands the Runnable to the GL rendering thread, so the Compiler calls
                // run there rather than on the thread that delivers the billing callback.
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("计费ID :" + billingIndex, "付费成功!");
                        org.zy.cpp.Compiler.Run(true);

                        org.zy.cpp.Compiler.ChargeSucceed();
                    }
                });

				break;
			case 2:
				result = "购买道具：[" + billingIndex + "] 失败！";

                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        org.zy.cpp.Compiler.Run(true);

                        org.zy.cpp.Compiler.ChargeFailed();
                    }
                });
				break;
			// Any code other than 1 or 2, including unknown ones, is reported to the game the same
			// way as a failure.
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

			Log.i("支付SDK结果",result);
		}
	};
	
	//******************************************************************************************************************************
	//支付
	public static void Pay(final int payID) {

		// Offline, no purchase is attempted and only a toast is shown, so the game gets no charge
		// result for this request.
		if(net())	//判定网络才调用
		{
            GudaPayUtils.isBilling(instance, new GudaPayCallback() {

                @Override
                public void onResult(boolean isNeedPay, Object obj) {

                    // When isBilling reports that no payment is needed, doBilling is skipped and
                    // the game is told directly that the charge succeeded.
                    if (isNeedPay) {
                    	// The billing code is payID plus one, zero-padded to three digits: payID 0
                    	// gives "001" and payID 9 gives "010"; the result arrives in payCallback.
                    	GameInterface.doBilling(instance, true, true, String.format("%03d", payID+1), null, payCallback);
                    }
                    else
                    {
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
		}
		else
		{
			//当前为断网状态，不进行支付并提示客户
			interactionForJava("请在联网状态下进行支付!");
		}

		
	}
	
	//******************************************************************************************************************************
	//退出游戏
	public static void Exit()
	{
		// Only a confirmed exit reaches Compiler.ExitGame; a cancel leaves the game running
		// unchanged.
		GameInterface.exit(instance, new GameInterface.GameExitCallback() {
			@Override
			public void onCancelExit() {
			}

			@Override
			public void onConfirmExit() {
				org.zy.cpp.Compiler.ExitGame();
			}
		});
	}
	
	public static void  Active()
	{
	}

	//更多游戏
	public static void MoreGame()
	{
		GameInterface.viewMoreGames(instance);
	}
	
	//判定网络是否在线
	//在线返回true
	//不在线返回false
	public static boolean net()
	{
		// 判定网络状态
		return NetWork.isOpenNetWork(instance);
	}
	
	public static void startQQ(final String qqNumber)
	{
		// If no installed app handles this URI scheme, startActivity throws
		// ActivityNotFoundException, which is printed and otherwise ignored.
		String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;

		try {
			instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public static void callPhone(final String phoneNumber)
	{
		//注意：callPhone()方法续添加权限：
		//<uses-permission android:name="android.permission.CALL_PHONE"></uses-permission>

		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));//直接拨打
		// ACTION_CALL starts the call directly instead of opening the dialer; a missing handler is
		// caught and printed.
		try {
			instance.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void UMVirtualConsumption(String virtualName, int count, int spend)
	{
	}

	public static void UMLevelStatistic(int levelID, int passType)
	{
	}

	public static void UMEvent(String eventName, String eventTitle, String eventDescribe)
	{
	}
}
