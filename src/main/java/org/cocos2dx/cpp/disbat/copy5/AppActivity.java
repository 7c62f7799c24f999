/*
 * Hosts the Cocos2d-x game in an Android activity and offers static entry points for payment, the
 * exit dialog, the more-games page, toasts, the version name, a network check, and opening a QQ
 * chat or a phone call. onCreate stores the activity in the static instance field that these
 * helpers use, so they depend on onCreate having run. Pay first checks the network, then asks
 * GudaPayUtils whether billing is possible, and then either charges through
 * GameInterface.doBilling and payCallback or reports success directly. Each outcome reaches
 * Compiler as a task queued on the GL surface, with Run(true) followed by ChargeSucceed or
 * ChargeFailed.
 */
package org.cocos2dx.cpp.disbat.copy5;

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
     * Assigned in onCreate and stays null until then; helpers that dereference it, such as
     * interactionForJava and the Pay callbacks, would throw NullPointerException if called
     * earlier.
     */
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this activity's window is visible.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // DO OTHER INITIALIZATION BELOW
        // 单例
        instance = this;
        /** 屏幕适配 **/
        AutoScreenChange.initASC(this, AutoScreenChange.ScreenChangeDirection.SCD_LR);
        Compiler.setExitByAndroid(true);
        Compiler.setShowMoreGame(true);
        Compiler.setSettlementRecommendRole(false);

        // Gives the billing SDK this activity before any doBilling, exit or viewMoreGames call,
        // all of which pass the same object through instance.
        GameInterface.initializeApp(this);

        Compiler.setInputName(false);
        Compiler.set3Scene(true);
    }


    @Override
    protected void onResume() {
        // Registered before super.onResume and unregistered before super.onPause, so the
        // registration lasts only while the activity is in the foreground.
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
     * runOnUiThread lets callers on any thread show the toast; on the UI thread it runs at once.
     */
    public static void interactionForJava(final String str) {
        instance.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(instance, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the version name through the Tools helper, using the activity as context.
     */
    public static String getVersion() {
        return Tools.getAppVersionName(instance);
    }


    //支付
    public static void Pay(final int payID) {
        // With no network, only a toast is shown, and Compiler gets neither ChargeSucceed nor
        // ChargeFailed for this payID.
        if (net()) {

            // The SIM check answers through the callback, so everything after it runs in onResult
            // and not inside Pay.
            GudaPayUtils.isBilling(instance, new GudaPayCallback() {
                @Override
                public void onResult(boolean hasSimCard, Object object) {
                    if (hasSimCard) {
                        // The SDK code is payID plus one, zero-padded to three digits: payID 0
                        // gives "001" and payID 11 gives "012", while payID 999 gives the
                        // four-digit "1000".
                        int payIdTmp = payID + 1;
                        String payCodeSDK = String.format("%03d", payIdTmp);
                        // The outcome of this charge arrives in payCallback.onResult.
                        GameInterface.doBilling(instance, true, true, payCodeSDK, null, payCallback);
                    } else {
                        // Without a SIM card, the purchase is reported to Compiler as succeeded
                        // and no doBilling call is made.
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
        } else
            interactionForJava("请在联网状态下进行支付!");
    }

    /**
     * One callback is shared by every doBilling call; it turns the SDK result code into a log
     * message and a Compiler notification.
     */
    static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

        public void onResult(int resultCode, final String billingIndex, Object obj) {
            String result = "";
            switch (resultCode) {
                // Code 1 counts as success unless obj's text is "10"; that case only sets a
                // timeout message, and Compiler is never told the charge ended.
                case 1:
                    String payCode = obj.toString();

                    if ("10".equals(payCode)) {
                        result = "短信计费超时";
                        break;
                    }

                    result = "购买道具：[" + billingIndex + "] 成功！";

                    // Compiler is called from a task queued on the GL surface, not directly on the
                    // thread that delivers the SDK callback.
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("计费ID :" + billingIndex, "付费成功!");
                            Compiler.Run(true);
                            Compiler.ChargeSucceed();
                        }
                    });
                    break;
                // Code 2 is logged as a failure and reported through ChargeFailed.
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
                // Any other code is logged as cancelled but reaches Compiler the same way as a
                // failure, through ChargeFailed.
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
            // The log is written for every result code; for the "10" case it is the only effect.
            Log.i("支付SDK结果", result);
        }

    };

    /**
     * Shows the SDK's exit dialog; only confirmation calls Compiler.ExitGame, and cancelling
     * leaves the game running.
     */
    public static void Exit() {

        GameInterface.exit(instance, new GameInterface.GameExitCallback() {
            public void onConfirmExit() {
                Compiler.ExitGame();
            }

            public void onCancelExit() {
            }
        });
    }

    /**
     * Opens the billing SDK's more-games page using this activity.
     */
    public static void MoreGame() {
        GameInterface.viewMoreGames(instance);
    }

    /**
     * Empty body, so a call has no effect.
     */
    public static void Active() {
    }

    //判断手机是否有网络
    public static boolean net() {
        // Pay uses this result as its gate before contacting any billing SDK.
        return NetWork.isOpenNetWork(instance);
    }

    //启动QQ
    public static void startQQ(String numberQQ) {
        // The number is appended as given to the QQ chat URI; if no installed app handles the
        // scheme, the exception is only printed.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + numberQQ;
        try {
            instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    //拨打电话
    public static void callPhone(String number) {
        // ACTION_CALL places the call directly, unlike ACTION_DIAL; only ActivityNotFoundException
        // is caught here.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        try {
            instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The three statistics methods below have empty bodies, so calls to them have no effect.
     */
    public static void UMVirtualConsumption(String str, int numParam, int numPrice) {
    }

    public static void UMLevelStatistic(int numParam, int normalEndLevel) {
    }

    public static void UMEvent(String calledIdentity, String eventId, String label) {

    }
}
