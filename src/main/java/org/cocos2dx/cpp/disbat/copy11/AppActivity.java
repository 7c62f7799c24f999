/*
 * Hosts the Cocos2d-x game screen and gives native game code static entry points for toasts, the
 * version name, purchases, exit, more games, QQ chat and phone calls. onCreate stores the activity
 * in the static instance field that these methods read, so none of them may run before it. A
 * purchase goes from Pay through GudaPayUtils.isBilling to either GameInterface.doBilling with
 * payCallback or an immediate success. Results are posted to the GL thread, where
 * Compiler.Run(true) comes before ChargeSucceed or ChargeFailed.
 */
package org.cocos2dx.cpp.disbat.copy11;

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

public class AppActivity extends Cocos2dxActivity {


	/**
	 * Null until the first onCreate; a later onCreate replaces it.
	 */
	public static AppActivity instance;
	
	//M8
	static  final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
        @Override
        public void onResult(int resultCode, String billingIndex, Object obj) {
        	String result = "";
            switch (resultCode){
                case 1:
                // Copied to a final local so the queued Runnable can log the billing index.
                final String ID = billingIndex;
                
                // When obj is "10" under code 1, only the timeout text is set and nothing is
                // queued, so native code gets no result for this purchase.
                if("10".equals(obj.toString())){
                	result = "短信计费超时";
                }else {
                	result = "购买道具：[" + billingIndex + "] 成功！";
                	//这里是成功后的调用
                	 Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							Log.i("计费ID :"+ID, "付费成功!");
							Compiler.Run(true);
							Compiler.ChargeSucceed();
						}
					});
                }
                    break;
                // Code 2 is logged as a failure and reported with ChargeFailed.
                case 2: result= "购买道具：[" + billingIndex + "] 失败！";
                // 购买道具失败
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Compiler.Run(true);
						Compiler.ChargeFailed();
					}
				});
                    break;
                // Every other code is logged as a cancel but reported with ChargeFailed, the same
                // call as code 2.
                default: result= "购买道具：[" + billingIndex + "] 取消!";
                // 取消购买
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 设置屏幕常亮
		// Set before any bridge method can run, since each of them dereferences instance.
		instance = this;
		// Its listener is registered in onResume and released in onPause.
		AutoScreenChange.initASC(this, AutoScreenChange.ScreenChangeDirection.SCD_LR);
		
		//退出游戏时是否弹出对话框
		Compiler.setExitByAndroid(true);
		
		//是否展示"其他游戏"按钮
		Compiler.setShowMoreGame(true);
		
		//是否展示"推荐角色"全屏对话框
		Compiler.setSettlementRecommendRole(false);
	
		
		//M8SDK初始化
		GameInterface.initializeApp(this);
		
		//是否支持手动输入主角名
		Compiler.setInputName(false);
		
		//3/5星
		Compiler.set3Scene(true);

	}
  
	@Override
	protected void onResume() {
		// Registering here and unregistering in onPause keeps the listener active only while the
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
	
	/**
	 * 由C++层调用Android API
	 * @param str
	 */
	public static void interactionForJava(final String str) {
		// Toasts must be shown on the UI thread, and callers may be on another thread such as the
		// GL thread.
		instance.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(instance, str, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public static String getVersion(){
		return Tools.getAppVersionName(instance);
	}
	
	/**
	 * 购买点
	 * @param payID
	 */
	public static void Pay(final int payID) {
		//M8
		if (net()) {
			// With no network, only a toast is shown and native code gets neither ChargeSucceed
			// nor ChargeFailed.
			GudaPayUtils.isBilling(instance, new GudaPayCallback() {
				
				@Override
				public void onResult(boolean arg0, Object arg1) {
					if (arg0) {//true则启用移动M8SDK
						// The billing index is payID plus one, padded to three digits: payID 0
						// gives "001" and payID 11 gives "012".
						GameInterface.doBilling(instance, true, true, String.format("%03d", payID+1), null, payCallback);
					}else {//直接成功
						// When isBilling reports false, the purchase is reported as successful
						// without calling doBilling.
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
		}else {
			interactionForJava("请在联网状态下进行支付!");
		}
	}
	
	/**
	 * 退出
	 */
	public static void Exit(){
		// Confirming in the exit dialog calls Compiler.ExitGame; cancelling leaves the game
		// running.
		GameInterface.exit(instance,new GameInterface.GameExitCallback() {

            @Override
            public void onConfirmExit() {
                // 用户选择确认退出
            	Compiler.ExitGame();

            }

            @Override
            public void onCancelExit() {
                // 用户选择继续游戏,do nothing
            }
        });
	}
	
	/**
	 * 更多游戏
	 */
	public static void MoreGame(){
		GameInterface.viewMoreGames(instance);
	}
	
	/**
	 * Empty, so a call returns at once.
	 */
	public static void Active(){
	}
	
	public static boolean net(){
		// Pay checks this before it contacts billing.
		return NetWork.isOpenNetWork(instance);
	}
	/**
	* 拨打QQ聊天
	*/
	public static void startQQ(String qqQroupNnumber){  
		// The number is appended as given; if no app handles mqqwpa, the exception is only
		// printed.
		String url="mqqwpa://im/chat?chat_type=wpa&uin="+qqQroupNnumber;
		try {
			instance.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	* 拨打客服电话
	*/
	public static void callPhone(String phoneNumber) {
		// ACTION_CALL dials at once; if no activity handles the tel: URI, the exception is printed
		// and nothing else happens.
		Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phoneNumber));
		try {
			instance.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 定义虚拟货币消费
	 * @param name 虚拟币名称
	 * @param count 虚拟币数量
	 * @param spend 平均价格(分)
	 */
	public static void UMVirtualConsumption(String name,int count,
											int spend)
	{
	}
	
	/**
	 * 关卡计费统计
	 * pass level -2 #通关
	 * 				-1 #失败
	 * 				>=0 # 可以用来标记金币购买	
	 */
	public static void UMLevelStatistic(int mapID,int pass)
	{
	}
	
	/**
	 * Java与U-mneg交互专用
	 */
	public static void UMEvent(String methodName,String key,String value){
	}
	
}
