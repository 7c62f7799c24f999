/*
 * Hosts the Cocos2d-x game and gives it static entry points for toasts, the version name, payment,
 * exit, more games, a chat link and a phone call. onCreate stores the activity in the static
 * instance field, and every static method here reads that field, so none of them may run before
 * onCreate. Pay checks connectivity and hands a GudaPayResult to GudaPayUtils; that callback may
 * then start GameInterface billing, which reports to the shared payCallback. AutoScreenChange
 * listening is registered in onResume and unregistered in onPause, so the two stay paired.
 */
package org.cocos2dx.cpp.disbat.copy3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.sdk.gudagame.GudaPayUtils;

import lkc.game.tools.AutoScreenChange;
import lkc.game.tools.NetWork;
import lkc.game.tools.Tools;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.zy.cpp.Compiler;

public class AppActivity extends Cocos2dxActivity {

	/**
	 * Set in onCreate and never cleared, so it holds the most recently created activity; the
	 * static helpers and the pay callbacks all read it.
	 */
	public static AppActivity instance;
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keeps the display on while this window is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		instance = this;
		
		AutoScreenChange.initASC(this, AutoScreenChange.ScreenChangeDirection.SCD_LR);
		
		Compiler.setExitByAndroid(true);
		Compiler.setShowMoreGame(true);				
		Compiler.setSettlementRecommendRole(false);
		
		// Sets up the billing SDK with this activity; doBilling, exit and viewMoreGames below all
		// depend on it.
		GameInterface.initializeApp(this);
		
		Compiler.setInputName(false); 
		Compiler.set3Scene(true);
	}
	
	@Override
	protected void onResume() {			
		
		// Registered before super.onResume and removed in onPause, so the listener only runs while
		// the activity is in the foreground.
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
	 * Posts the toast to the UI thread, so a caller on the GL thread or any other thread can use
	 * it.
	 */
	public static void interactionForJava(final String message) {
		
		instance.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {					
				Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public static String getVersion() {
		return Tools.getAppVersionName(instance);
	}

	/**
	 * whichGoods is a zero-based goods index; for example, GudaPayResult turns 0 into billing code
	 * "001". Offline, only a toast is shown and no task is queued, so the game gets neither
	 * ChargeSucceed nor ChargeFailed.
	 */
	public static void Pay(int whichGoods) {
		
		if(net())
		{
			GudaPayUtils.isBilling(AppActivity.instance, new GudaPayResult(whichGoods));
		}
		else
		{
			interactionForJava("请在联网状态下进行支付!");
		}
	}
	
	/**
	 * Keeps no per-purchase state, so this single instance serves every doBilling call.
	 */
	static final GameInterface.IPayCallback payCallback = new PayCallback();
	
	public static void Exit()
	{
		// Only a confirmed exit reaches Compiler.ExitGame; cancelling leaves the game running.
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
	
	public static void MoreGame()
	{
		GameInterface.viewMoreGames(instance);
	}
	
	public static void Active()
	{
		
	}
	
	/**
	 * Uses the stored activity as the context for the connectivity check.
	 */
	public static boolean net()
	{
		return NetWork.isOpenNetWork(instance);
	}
	
	public static void startQQ(String qqNum) {
        
        // qqNum goes unescaped into the uin query value of the chat URI.
        String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
        try {
            // If no app handles the URI, the exception is only printed and the call does nothing
            // visible.
            instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
	
	public static void callPhone(String phoneNumber) {
        
        // ACTION_CALL places the call directly instead of opening the dialer; an unhandled intent
        // is only printed.
        Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        try {
            instance.startActivity(phoneIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * This and the two statistics methods below take their arguments and do nothing.
	 */
	public static void UMVirtualConsumption(String virtualName, int price, int number) {
        
    }
	
	public static void UMLevelStatistic(int msg, int contents) {
    	
    }
	
	public static void UMEvent(String ID, String eventName, String msg) {
		
    }
}
