/*
 * Hosts the Cocos2d-x game activity and offers static methods for toasts, version lookup, payment,
 * exit, a more-games page, and chat and phone links. onCreate stores the activity in instance,
 * which every static method relies on, then sets Compiler flags and initializes the billing SDK's
 * GameInterface. A purchase starts in Pay and goes through PayBillingCallback, which either calls
 * GameInterface.doBilling with the shared payCallback or queues a success task itself. Outcomes
 * reach Compiler through Runnables queued on the GL thread. The screen-rotation listener is
 * registered only between onResume and onPause.
 */
package org.cocos2dx.cpp.disbat.copy10;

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
     * Set in onCreate and read by every static method and by the payment callbacks. It is null
     * until the first onCreate, so none of them may run before then.
     */
    public static AppActivity instance = null;
    /**
     * A single callback, created when the class loads, is passed to every doBilling call, so it
     * keeps no per-purchase state and learns the item only from its billingIndex argument.
     */
    static final GameInterface.IPayCallback payCallback = new PayResultCallback();
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        instance = this;
        //横竖屏适配
        AutoScreenChange.initASC(this, AutoScreenChange.ScreenChangeDirection.SCD_LR);
        //许可Java用Cocos2d-x的退出菜单退出程序
        Compiler.setExitByAndroid(true);
        //开启更多游戏
        Compiler.setShowMoreGame(true);
        //不允许结算了就送枪支
        Compiler.setSettlementRecommendRole(false);
        //初始化咪咕SDK
        GameInterface.initializeApp(this);
        //不允许Java出现输入昵称对话框
        Compiler.setInputName(false);
        //允许三场景
        Compiler.set3Scene(true);
    }
    @Override
    protected void onResume() {
        // Registering here and unregistering in onPause keeps the rotation listener active only
        // while the activity is in the foreground, so the two calls must stay paired.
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
     * @param str 需要对用户显示的字符串
     * */
    public static void interactionForJava(final String str){
        // A Toast must be created on the UI thread, so the message is posted there; this lets any
        // thread call this method, Pay included.
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppActivity.instance,str,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取当前APP版本
     * */
    @SuppressWarnings("unused")
    public static String getVersion(){
        return Tools.getAppVersionName(instance);
    }

    /**
     * 调用支付
     * @param payID 计费点ID
     * */
    @SuppressWarnings("unused")
    public static void Pay(int payID){
        // With no network, no SDK call is made and only a toast appears, so neither ChargeSucceed
        // nor ChargeFailed reaches Compiler for this payID.
        if(net()){
            GudaPayUtils.isBilling(instance,new PayBillingCallback(payID));
        }else{
            interactionForJava("请在联网状态下进行支付!");
        }
    }

    /**
     * 退出游戏时的调用
     * */
    @SuppressWarnings("unused")
    public static void Exit(){
        // Only a confirmed exit reaches Compiler.ExitGame; cancelling leaves the game running with
        // no further call.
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

    /**
     * 调出更多游戏的页面
     * */
    @SuppressWarnings("unused")
    public static void MoreGame(){
        GameInterface.viewMoreGames(instance);
    }

    @SuppressWarnings("unused")
    public static void Active(){
    }

    /**
     * @return true 联网（GPRS、WiFi等）
     *
     *         false 断网
     * */
    public static boolean net(){
        return NetWork.isOpenNetWork(instance);
    }

    /**
     * 打开QQ
     * @param number 要添加的QQ号
     * */
    @SuppressWarnings("unused")
    public static void startQQ(String number){
        // number is appended without encoding. If no installed app handles the mqqwpa scheme, the
        // exception is only printed and the user sees nothing.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin="+number;
        try {
            instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拨打电话
     * @param phoneNum 电话号码
     * */
    @SuppressWarnings("unused")
    public static void callPhone(String phoneNum) {
        // ACTION_CALL dials at once without showing the dialer, which Android allows only with the
        // CALL_PHONE permission. Only ActivityNotFoundException is caught here.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + phoneNum));
        try {
            instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    public static void UMVirtualConsumption(String name,int num,int price){
    }

    @SuppressWarnings("unused")
    public static void UMLevelStatistic(int id,int state){
    }

    @SuppressWarnings("unused")
    public static void UMEvent(String key, String id, String value) {
    }
}
