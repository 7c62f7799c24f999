/*
 * Wraps TalkingData game analytics. initTD stores the activity and app info, starts the SDK and
 * sets an anonymous account keyed by the device id, and onResume and onPause forward lifecycle
 * calls. Request records a charge request and remembers its order id, amount and item in static
 * fields, which Success then reports. initTD must come first, and Success reports only the most
 * recent Request.
 */
package lkc.game.tools;

import android.app.Activity;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

public class TD {
	/**
	 * Set by initTD and used by onResume, onPause and setPlayerInfo.
	 */
	private static Activity activity;
	private static TDInfo  tdInfo;
	/**
	 * Order id, amount and item from the latest Request, read by Success.
	 */
	private static String orderId;
	private static double payAmount;
	private static String payItem;
	
	public static class TDInfo {
		private String appId;
		private String channel;
		
		/**
		 * TalkingData初始化信息
		 * @param appId 应用的appId
		 * @param channel 渠道号
		 */
		public TDInfo(String appId,String channel){
			this.appId = appId;
			this.channel = channel;
		}
		
		public String getAppID(){
			return appId;
		}
		
		public String getChannel(){
			return channel;
		}
	}
	
	/**
	 * 请求支付
	 * @param info 支付道具信息等
	 */
	public static void Request(TDPayInfo info){
		orderId = Tools.getOrderString();//订单号
		payAmount = info.getValue();
		payItem = info.getPayInfo();
		// The item value is passed both as the real amount in CNY and as the virtual-currency
		// amount, and the channel from initTD fills the last argument.
		TDGAVirtualCurrency.onChargeRequest(orderId, info.getPayInfo(), info.getValue(), "CNY", info.getValue(), tdInfo.getChannel());
	}
	
	/**
	 * 支付成功进行增添数据
	 */
	public static void Success(){
		TDGAVirtualCurrency.onChargeSuccess(orderId);
		// The amount is cast to int, so 6.5 becomes 6, and is reported as the quantity of payItem
		// used.
		TDGAItem.onUse(payItem, (int) payAmount);
	}
	
	
	/**
	 * 初始化talkingdata
	 * @param activity 上下文
	 * @param info appId和渠道
	 */
	public static void initTD(Activity activity,TDInfo info){
		tdInfo = info;
		TD.activity = activity;
		TalkingDataGA.init(activity, info.getAppID(), info.getChannel());
		//虚假account
		TDGAAccount.setAccount(TalkingDataGA.getDeviceId(activity)).setAccountType(TDGAAccount.AccountType.ANONYMOUS);
	}

	/**
	 * Activity调用onResume时调用
	 */
	public static void onResume(){
		TalkingDataGA.onResume(activity);
	}
	
	/**
	 * Activity调用onPause时调用
	 */
	public static void onPause(){
		TalkingDataGA.onPause(activity);
	}
	
	/**
	 * 设置玩家信息
	 */
	public static void setPlayerInfo(){
    	 // Age and gender are set only when the Atii callback delivers its info; the three gender
    	 // values are mapped one-to-one onto TalkingData's genders.
    	 Atii.init(activity, new Atii.AgeCallBack() {
 			@Override
 			public void getInfo(Atii.AtiiInfo info) {
 				TDGAAccount.a.setAge(info.mAge);
 				switch (info.mGender) {
 				case Male:
 					TDGAAccount.a.setGender(TDGAAccount.Gender.MALE);
 					break;
 				case Female:
 					TDGAAccount.a.setGender(TDGAAccount.Gender.FEMALE);
 					break;
 				case Unknow:
 					TDGAAccount.a.setGender(TDGAAccount.Gender.UNKNOW);
 					break;
 				}
 			}
		});
	}
	
	/**
	 * Item description and price that Request reports.
	 */
	public static class TDPayInfo {
		private String payInfo;
		private double value;
		
		public TDPayInfo(String payInfo,double value){
			this.payInfo = payInfo;
			this.value = value;
		}
		
		public String getPayInfo(){
			return payInfo;
		}
		
		public double getValue(){
			return value;
		}
	}
	

}
