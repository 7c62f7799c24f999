/*
 * Detects phone shakes from the accelerometer, vibrates for 500 ms on each detection, and reports
 * it through a shakeCallBack or, in the Handler overload, as a Message. Both overloads write the
 * same static SensorManager, Vibrator and listener fields, so the latest init decides what
 * register and unregister act on, and each init registers at once. A shake is any event whose x, y
 * or z reading exceeds the threshold in absolute value. There is no debounce, so one sustained
 * shake fires on many consecutive events.
 */
package lkc.game.tools;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;

import java.util.List;

/**
 * 这个工具类只负责知道手机晃动了,具体操作由游戏本身去操作
 *
 */

public class ShakePhone {
	/**
	 * Message.what codes sent by the Handler overload, with a text description in obj.
	 */
	public static final int SHAKE_PHONE_UNSUPPORT = 0;
	public static final int SHAKE_PHONE = 1;
	
	public interface shakeCallBack {
		public void hasShaked(); //手机摇动时时触发
		
		public void isNotSupport(); //手机不支持加速度传感器时触发
	}
	public static void initShakePhone(Activity activity,int shakeThreshold,final shakeCallBack callback ){
		//shakeThreshold有效范围是0到20,超出则取边界值
		if(shakeThreshold<=0){
			shakeThreshold = 0;
		} else if(shakeThreshold>=20){
			shakeThreshold = 20;
		}
		// The clamped value is captured for this listener, separately from the static
		// shakeThreshold field.
		final int shakeLevel = shakeThreshold;
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
		List<Sensor> accSensors = sensorManager. getSensorList(Sensor.TYPE_ACCELEROMETER); 
		// Only an empty list counts as unsupported; a null list falls through to registering.
		if (accSensors != null && accSensors.size() == 0) {
			callback.isNotSupport();//不支持加速器
			return;
		}
		shakeListener = new SensorEventListener(){
			public void onSensorChanged(SensorEvent event) {
				int sensorType = event.sensor.getType(); 
				float[] values = event.values; 
				if (sensorType == Sensor.TYPE_ACCELEROMETER) {
					// With threshold 10, a reading of (2, 11.5, 3) fires because 11.5 > 10. The
					// readings include gravity, about 9.8 on the downward axis at rest, so
					// thresholds below that fire without any shaking.
					if ((Math.abs(values[0]) > shakeLevel||Math.abs(values[1]) > shakeLevel||Math.abs(values[2]) > shakeLevel)) {
						vibrator.vibrate(500);
						callback.hasShaked(); 
					}
				}				
			}
			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
		register();
	}
	
	/**
	 * Needs sensorManager and shakeListener set by an earlier initShakePhone call.
	 */
	public static void register() {
	    sensorManager.registerListener(shakeListener,
	    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),	SensorManager.SENSOR_DELAY_GAME);

	}
	 
	public static void unregister()	{
	    sensorManager.unregisterListener(shakeListener);
	}
	//原有的方法,通过Handler发送消息通知
	private static int shakeThreshold = 10;//shakeThreshold取值大于0小于20,否则就是取0-20
	private static SensorManager sensorManager;
	private static Vibrator vibrator;
	private static SensorEventListener shakeListener;
	/**
	 * Read by the Handler overload's listener on each event, and used directly in the unsupported
	 * path below.
	 */
	private static Handler shakeHandler;
	
	public static void initShakePhone(Activity activity,Handler mHandler,int shakeThreshold) {
		ShakePhone.shakeHandler = mHandler;
		ShakePhone.shakeThreshold = shakeThreshold;
		// Clamps into 0..20: for example 25 becomes 20 and -3 becomes 0.
		if (shakeThreshold >= 20) {
			ShakePhone.shakeThreshold = 20;
		}
		if (ShakePhone.shakeThreshold <= 0) {
			ShakePhone.shakeThreshold = 0;
		}
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
		List<Sensor> accSensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER); 
		if (accSensors != null && accSensors.size() == 0) {
			Message msg = new Message();
			msg.what = SHAKE_PHONE_UNSUPPORT;
			msg.obj = "The phone is unsupported shake!";
			ShakePhone.shakeHandler.sendMessage(msg);
			return;
		} 
		shakeListener = new SensorEventListener(){
			public void onSensorChanged(SensorEvent event) {
				int sensorType = event.sensor.getType(); 
				float[] values = event.values; 
				if (sensorType == Sensor.TYPE_ACCELEROMETER) {
					// The static threshold is read on every event, so a later call of this
					// overload changes it for a listener that is already registered.
					if ((Math.abs(values[0]) > ShakePhone.shakeThreshold
							|| Math.abs(values[1]) > ShakePhone.shakeThreshold
							|| Math.abs(values[2]) > ShakePhone.shakeThreshold)) {
						vibrator.vibrate(500);
						// A new Message is sent for every event that passes the threshold.
						Message msg = new Message();
						msg.what = SHAKE_PHONE;
						msg.obj = "The phone has shaked!";
						ShakePhone.shakeHandler.sendMessage(msg);
					}
				}				
			}
			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
		register();
	}

}
