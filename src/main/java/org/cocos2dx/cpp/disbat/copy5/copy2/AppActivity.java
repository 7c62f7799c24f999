/*
 * Hosts the game as a Cocos2d-x activity and exposes static helpers that all take their context
 * from the static instance field. Pay first checks the network, then hands a PayRequestCallback to
 * GudaPayUtils.isBilling. That callback either starts GameInterface billing with the shared
 * payCallback or queues a success task at once. onCreate has to run before any helper, since they
 * depend on instance.
 */
package org.cocos2dx.cpp.disbat.copy5.copy2;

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
     * Set in onCreate; interactionForJava, startQQ and callPhone dereference it, so they throw
     * NullPointerException while it is still null.
     */
    public static AppActivity instance;
    /**
     * The one GameInterface callback that PayRequestCallback passes to every doBilling call, so
     * all purchase results arrive at the same PayCallback.
     */
    static final GameInterface.IPayCallback payCallback = new PayCallback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Assigned before the engine flags and SDK setup below, so static helpers called from that
        // point on see a non-null activity.
        instance = this;
        AutoScreenChange.initASC(this, AutoScreenChange.ScreenChangeDirection.SCD_LR);
        Compiler.setExitByAndroid(true);
        //设置显示更多游戏按钮
        Compiler.setShowMoreGame(true);
        //设置显示结算推荐角色
        Compiler.setSettlementRecommendRole(false);

        GameInterface.initializeApp(this);

        Compiler.setInputName(false);
        Compiler.set3Scene(true);
    }

    @Override
    protected void onResume(){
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

    public static void interactionForJava(final String str){
        // Toast needs the UI thread, so posting through runOnUiThread lets this be called from any
        // thread.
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
     * Without a network only a toast appears and no result task is queued, so the engine gets
     * neither success nor failure for this payID.
     */
    public static void Pay(int payID){
        if(net()){
            GudaPayUtils.isBilling(instance , new PayRequestCallback(payID));
        }
        else{
            interactionForJava("请在联网状态下进行支付!");
        }
    }

    public static void Exit(){
        // Confirming the exit dialog ends the game through Compiler.ExitGame; cancelling does
        // nothing.
        GameInterface.exit(instance, new GameInterface.GameExitCallback(){
            @Override
            public void onConfirmExit() {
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

    public static void Active(){
    }

    public static void UMVirtualConsumption(String itemName, int number, int price){
    }

    public static void UMLevelStatistic(int level, int result){
    }

    public static void UMEvent(String eventId, String eventLabel, String acc){
    }

    public static boolean net(){
        return NetWork.isOpenNetWork(instance);
    }

    public static void startQQ(String qq) {
        // If no installed app handles this URL scheme, the ActivityNotFoundException is only
        // printed.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        try {
            instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void callPhone(String phone) {
        // ACTION_CALL dials at once, unlike ACTION_DIAL; only ActivityNotFoundException is caught,
        // so any other exception from startActivity reaches the caller.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        try {
            instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
