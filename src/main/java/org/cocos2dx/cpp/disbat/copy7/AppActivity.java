/*
 * Hosts the cocos2d-x game and gives native code static entry points for toasts, version lookup,
 * payment, exit, more games, network checks, chat and phone calls. onCreate stores the activity in
 * instance, which those helpers dereference, so none of them may run before it. Pay checks the
 * network and asks GudaPayUtils whether billing is on. It then either starts GameInterface
 * billing, whose answer goes to PayResultCallback, or reports success to Compiler directly.
 * Game-side results are queued on the GL thread, while toasts go through the UI thread.
 */
package org.cocos2dx.cpp.disbat.copy7;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

public class AppActivity extends Cocos2dxActivity {

    /**
     * Set in onCreate and never cleared, so it holds the last created activity.
     */
    public static AppActivity instance;
    /**
     * Shared by every doBilling call made in Pay.
     */
    static final GameInterface.IPayCallback payCallback = new PayResultCallback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持app长亮
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        instance = this;

        // 初始化屏幕旋转工具
        AutoScreenChange.initASC(this, AutoScreenChange.ScreenChangeDirection.SCD_LR);

        org.zy.cpp.Compiler.setExitByAndroid(true);
        org.zy.cpp.Compiler.setShowMoreGame(true);
        org.zy.cpp.Compiler.setSettlementRecommendRole(false);


        // The billing SDK is set up here; Pay, Exit and MoreGame later call GameInterface through
        // instance.
        GameInterface.initializeApp(AppActivity.this);
        org.zy.cpp.Compiler.setInputName(false);
        org.zy.cpp.Compiler.set3Scene(true);

    }

    /**
     * Registers before super.onResume and unregisters before super.onPause, so rotation tracking
     * runs only while the activity is resumed.
     */
    @Override
    protected void onResume() {
        //恢复游戏时注册屏幕旋转
        AutoScreenChange.register();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //暂停游戏时取消注册屏幕旋转
        AutoScreenChange.unregister();
        super.onPause();
    }

    //app结束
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

    //弹出Toast提示
    public static void interactionForJava(final String message) {
        // Posted to the UI thread because callers may be on the GL thread and a Toast needs a
        // looper thread.
        instance.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //获取当前软件版本号
    public static String getVersion() {
        return Tools.getAppVersionName(instance);
    }

    //支付，int参数接收计费ID
    public static void Pay(final int payID) {
        // When offline, only a toast is shown and the game gets neither ChargeSucceed nor
        // ChargeFailed.
        if (AppActivity.net()) {
            GudaPayUtils.isBilling(instance, new GudaPayCallback() {
                @Override
                public void onResult(boolean isBilling, Object object) {
                    // When billing is off, the purchase is granted without billing: the else
                    // branch reports success to the game.
                    if (isBilling) {
                        // 弹出请求计费点SDK
                        int id = payID+1;
                        // The index is payID plus one, zero-padded to at least three digits: 4
                        // gives "005", 99 gives "100" and 1000 gives "1001".
                        String billingIndex = String.format("%03d",id);
                        // The outcome comes back through payCallback, not here.
                        GameInterface.doBilling(instance,
                                true,
                                true,
                                billingIndex,
                                null,
                                payCallback);
                    } else {
                        // 跳转到游戏页面，继续游戏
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
        } else {
            interactionForJava("请在联网状态下进行支付!");
        }
    }

    //游戏退出
    public static void Exit() {
        // Only a confirmed exit calls Compiler.ExitGame; cancelling returns to the game with no
        // native call.
        GameInterface.exit(instance, new GameInterface.GameExitCallback() {
            @Override
            public void onConfirmExit() {
                org.zy.cpp.Compiler.ExitGame();
            }

            @Override
            public void onCancelExit() {
                // 用户取消退出
            }
        });
    }

    //更多精彩游戏
    public static void MoreGame() {
        GameInterface.viewMoreGames(instance);
    }

    public static void Active() {

    }

    //检测网络状态
    public static boolean net() {
        return NetWork.isOpenNetWork(instance);
    }

    public static void startQQ(String qq) {
        // The number is appended unescaped, and if no app handles the mqqwpa scheme the exception
        // is only printed.
        String str = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        try {
            instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void callPhone(String phone) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; only
        // ActivityNotFoundException is caught.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        try {
            instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * This hook and the two below have empty bodies, so calls to them do nothing.
     */
    public static void UMVirtualConsumption(String PropName, int PropPrice, int VirtualAmount) {
    }

    public static void UMLevelStatistic(int LevelID, int ExitType) {
    }

    public static void UMEvent(String Key, String Title, String Describe) {
    }
}
