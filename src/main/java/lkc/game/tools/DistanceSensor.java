/*
 * Reports proximity sensor readings to a caller-supplied callback, holding the sensor manager,
 * listener and last reading in static fields shared by every caller. initDistanceSensor must run
 * first: it builds the listener and registers it. After that, register and unregister pause and
 * resume delivery with that same listener.
 */
package lkc.game.tools;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

/**
 * 该类为接近传感器工具类
 */
public class DistanceSensor {
	private static SensorEventListener sensorListener;
	private static SensorManager sensorManager;
	/**
	 * Starts at -100 so the first real reading always differs and reaches the callback.
	 */
	private static float lastDistance = -100;
	
	public static void initDistanceSensor(Activity activity, final distanceCallBack callBack){
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);   
		List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_PROXIMITY);
		if(list != null && list.size() == 0){
			callBack.isNotSupport();
		}else{
			sensorListener = new SensorEventListener(){
				@Override
				public void onAccuracyChanged(Sensor sensor, int arg1) {
				}

				@Override
				public void onSensorChanged(SensorEvent event) {
					float distance = event.values[0];
					// Repeated equal readings are dropped, so the callback fires only when the
					// distance changes.
					if (lastDistance != distance) {
						lastDistance = distance;
						callBack.distance(lastDistance);
					}
				}
			};
			register();
		}
	}
	
	/**
	 * Uses the static fields set by initDistanceSensor, so calling it before that method throws a
	 * NullPointerException.
	 */
	public static void register() {
		sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public static void unregister() {
		sensorManager.unregisterListener(sensorListener);
	}
	
	public interface distanceCallBack{
		/**
		 * 距离变化时回调
		 */
		public void distance(float distance);
		
		/**
		 * 硬件不支持
		 */
		public void isNotSupport();
	}
}
