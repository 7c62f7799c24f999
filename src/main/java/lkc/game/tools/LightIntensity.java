/*
 * Watches the light sensor and reports changed lux values to a callback, or reports that no light
 * sensor exists. initLightIntensity must run first, because it sets the static SensorManager and
 * listener that register and unregister use. It also registers right away, so register is only
 * needed to resume after unregister. All state is static, so a later init replaces the listener.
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
 * 获取光线变化的类... 不一定每个手机都拥有这个传感器
 */
public class LightIntensity {

	private static SensorManager sensorManager;
	private static SensorEventListener lightListener;
	/**
	 * Starting value that real readings differ from, so the first sensor event is reported. It is
	 * static and is not reset by a later init.
	 */
	private static float lastLightValue = -100;

	public interface LightChageCallBack {
		public void LightChanged(float lux); //光线变化的时候回掉,lux 光强
		public void isNotSupportLight(); //不支持光强
	}

	public static void initLightIntensity(Activity activity,
			final LightChageCallBack callback) {
		sensorManager = (SensorManager) activity
				.getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> lightSensors = sensorManager
				.getSensorList(Sensor.TYPE_LIGHT);
		// Only an empty list counts as unsupported; a null list falls through to registering.
		if (lightSensors != null && lightSensors.size() == 0) {
			 callback.isNotSupportLight();
			return;
		}
		lightListener = new SensorEventListener() {

			public void onAccuracyChanged(Sensor sensor, int accuracy) {

			}

			public void onSensorChanged(SensorEvent event) {
				// Repeated identical readings are dropped, so the callback sees only changes.
				if (lastLightValue != event.values[0]) {
					lastLightValue = event.values[0];
					callback.LightChanged(lastLightValue);
				}
			}
		};
		register();
	}

	public static void register() {
		sensorManager.registerListener(lightListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public static void unregister() {
		sensorManager.unregisterListener(lightListener);
	}

}
