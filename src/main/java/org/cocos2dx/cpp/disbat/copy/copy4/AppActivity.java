/*
 * Hosts the Cocos2d-x game and gives the game side static entry points for toasts, version lookup,
 * payment, exit, more games, network checks, and chat or phone intents. A payment goes from Pay
 * through a network check and the GudaPayUtils billing-support check to GameInterface.doBilling,
 * whose result arrives in payCallback. Each outcome passed to the game is queued on the GL thread,
 * where Compiler.Run(true) comes before ChargeSucceed or ChargeFailed. AutoScreenChange is
 * registered in onResume and unregistered in onPause.
 */
package org.cocos2dx.cpp.disbat.copy.copy4;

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
	 * Assigned in onCreate and never cleared; Pay, Exit, net and the other static helpers read it,
	 * so calling them before the first onCreate dereferences null.
	 */
	static public AppActivity instance;

	// ****************************初始化 *****************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 保持屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 获取Activity实例
		instance = this;

		///////////////// 设置自适应 /////////////////
		AutoScreenChange.initASC(this, AutoScreenChange.ScreenChangeDirection.SCD_LR);

		///////////////// 设置为使用Android提供的按键退出 ///////////////////
		Compiler.setExitByAndroid(true);

		// 是否显示更多游戏
		Compiler.setShowMoreGame(true);

		// 结算时是否推荐角色
		Compiler.setSettlementRecommendRole(false);

		///////////////// 初始化计费SDK ///////////////
		GameInterface.initializeApp(instance);

		// 是否需要玩家输入姓名
		Compiler.setInputName(false);

		// 3个场景背景图
		Compiler.set3Scene(true);
	}

	// 游戏开始或继续时响应此函数
	@Override
	protected void onResume() {
		// 注册重力感应器
		AutoScreenChange.register();

		super.onResume();
	}

	// 游戏暂停时响应此函数，之后可能响应 onDestroy 或 onResume
	@Override
	protected void onPause() {
		// 注消重力感应器
		AutoScreenChange.unregister();

		super.onPause();
	}

	// 游戏结束时响应此函数，之后可能响应 onCreate
	@Override
	protected void onDestroy() {
		// Only forwards to the superclass; instance is not reset, so it keeps referring to this
		// activity until a later onCreate overwrites it.
		super.onDestroy();
	}

	// 获取上一个activity返回的数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 活动已存在时收到新的Intent
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	// 游戏重新开始时响应此函数
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	// 游戏停止时响应此函数，之后可能响应 onRestart 或 onDestroy
	@Override
	protected void onStop() {
		super.onStop();
	}

	// ****************************调用Java方法 *****************************
	// 线程互动，调用显示提示对话框的方法
	static public void interactionForJava(final String message) {
		// Callers may be on the game thread, and a Toast must be shown from a thread with a
		// Looper, so the message is posted to the UI thread.
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	// ****************************调用本类方法 *****************************
	// 获取本地软件版本
	static public String getVersion() {
		return Tools.getAppVersionName(instance);
	}
	
	// 支付SDK
	static public void Pay(final int payID) {
		// has net
		if (net()) {
			// 判断是否能够收取话费
			GudaPayUtils.isBilling(instance, new GudaPayCallback() {
				// When billing is supported, the code is padded to at least three digits, e.g.
				// payID 4 gives "005" and payID 999 gives "1000". When it is not supported,
				// doBilling is skipped and the game is told the charge succeeded.
				public void onResult(boolean isBilling, Object data) {
					// support mobile fee payment
					if (isBilling) {
						// 计费点编号为 payID+1，补零到三位
						GameInterface.doBilling(instance, true, true, String.format("%03d", payID + 1), null, payCallback);
					}
					// no support mobile fee payment
					else {
						// queueEvent runs the Compiler calls on the GL thread rather than on the
						// SDK callback's thread.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							@Override
							public void run() {
								// 启动所有线程
								Compiler.Run(true);

								// 充值成功
								Compiler.ChargeSucceed();
							}
						});
					}
				}
			});
		}
		// no net
		else {
			interactionForJava("请在联网状态下进行支付!");
		}
	}
	
	// 支付回调
    static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
        @Override
		public void onResult(int resultCode, final String billingIndex, Object obj) {
			String result = "";
			switch (resultCode) {
			// 购买成功
			case 1:
				// resultCode 1 with obj text "10" counts as an SMS timeout: nothing is queued, so
				// the game gets neither ChargeSucceed nor ChargeFailed.
				if ("10".equals(obj.toString())) {
					result = "短信计费超时";
				} else {
					result = "购买道具：[" + billingIndex + "] 成功！";

					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							Log.i("计费ID :" + billingIndex, "付费成功!");

							// 启动所有线程
							Compiler.Run(true);

							// 充值成功
							Compiler.ChargeSucceed();
						}
					});
				}
				break;
			// 购买失败
			case 2:
				result = "购买道具：[" + billingIndex + "] 失败！";

				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						// 启动所有线程
						Compiler.Run(true);

						// 充值失败
						Compiler.ChargeFailed();
					}
				});
				break;
			// 取消购买
			default:
				// Any resultCode other than 1 or 2 lands here and reaches the game as a failure,
				// the same as case 2.
				result = "购买道具：[" + billingIndex + "] 取消!";

				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

					@Override
					public void run() {
						// 启动所有线程
						Compiler.Run(true);

						// 充值失败
						Compiler.ChargeFailed();
					}
				});
				break;
			}
			// The result text is only logged, never shown to the player.
			Log.i("支付SDK结果", result);
		}
	};
	
	// 退出SDK
	static public void Exit() {
		GameInterface.exit(instance, new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				// Only a confirmed exit ends the game; cancelling leaves play running.
				Compiler.ExitGame();
			}

			@Override
			public void onCancelExit() {
			}
		});
	}

	//更多游戏SDK
	static public void MoreGame() {
		GameInterface.viewMoreGames(instance);
	}
	
	// 空实现
	static public void Active() {
	}

	// 判断是否联网
	static public boolean net() {
		return NetWork.isOpenNetWork(instance);
	}
	
	//启动QQ聊天
	static public void startQQ(String qq){
		// qq is appended unchanged as the uin parameter of the mqqwpa URI.
		String message = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
		try {
			AppActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(message)));
		} catch (ActivityNotFoundException e) {
			// If no app handles the scheme, the exception is printed and the method returns
			// normally.
			e.printStackTrace();
		}
	}
	
	//拨打电话
	static public void callPhone(String phone){
		// Only ActivityNotFoundException is caught; any other exception from startActivity reaches
		// the caller.
		Intent iCall = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + phone));
		try {
			AppActivity.instance.startActivity(iCall);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	//记录虚拟币花销（空实现）
	static public void UMVirtualConsumption(String prop, int amount, int count) {}

	//记录关卡事件（空实现）
	static public void UMLevelStatistic(int level, int type) {}

	//记录自定义事件（空实现）
	static public void UMEvent(String event, String parameter_name, String parameter_value) {}
}
