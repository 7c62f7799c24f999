/*
 * Robolectric tests for the sensor helpers. Fake sensors are added to the shadow SensorManager and
 * events are sent to their listeners. The tests then check screen orientation, the distance and
 * light callbacks, the not-supported paths, and shake detection.
 */
package lkc.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {
	private Activity activity;
	private ShadowSensorManager sensors;
	private final List<String> calls = new ArrayList<String>();

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
	}

	/**
	 * Registers a fake sensor of the type, so the helpers find a default sensor of that type.
	 */
	private Sensor add(int type) {
		Sensor sensor = ShadowSensor.newInstance(type);
		sensors.addSensor(sensor);
		return sensor;
	}

	private void send(Sensor sensor, float... values) {
		// Delivers one event, then idles the main looper so that any callbacks the listener posted
		// also run.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void leftRightRotationTurnsOnlyBetweenLandscapes() {
		Sensor accelerometer = add(Sensor.TYPE_ACCELEROMETER);
		AutoScreenChange.initASC(activity, AutoScreenChange.ScreenChangeDirection.SCD_LR);
		// A reading with negative x turns the screen to reverse landscape, and one with positive x
		// turns it to landscape.
		send(accelerometer, -9.8f, 0, 0); // right
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
		send(accelerometer, 9.8f, 0, 0); // left
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		send(accelerometer, 0, -9.8f, 0); // up
		send(accelerometer, 0.5f, 9.8f, 0); // down
		send(accelerometer, 0, 0, 9.8f); // flat
		// In SCD_LR mode, up, down and flat readings change nothing: the last landscape choice
		// stays.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	public void proximityAndLightReportOnlyChanges() {
		Sensor proximity = add(Sensor.TYPE_PROXIMITY);
		Sensor light = add(Sensor.TYPE_LIGHT);
		DistanceSensor.initDistanceSensor(activity, new DistanceSensor.distanceCallBack() {
			public void distance(float distance) {
				calls.add("distance " + distance);
			}

			public void isNotSupport() {
				calls.add("no proximity");
			}
		});
		LightIntensity.initLightIntensity(activity, new LightIntensity.LightChageCallBack() {
			public void LightChanged(float lux) {
				calls.add("lux " + lux);
			}

			public void isNotSupportLight() {
				calls.add("no light");
			}
		});
		send(proximity, 3);
		// A repeated equal value produces no second call. Only changes are reported, so 120 is
		// reported once and then 80.
		send(proximity, 3);
		send(light, 120);
		send(light, 120);
		send(light, 80);
		assertEquals(List.of("distance 3.0", "lux 120.0", "lux 80.0"), calls);
	}

	@Test
	public void withoutSensorsEachToolSaysNotSupported() {
		DistanceSensor.initDistanceSensor(activity, new DistanceSensor.distanceCallBack() {
			public void distance(float distance) {
			}

			public void isNotSupport() {
				calls.add("no proximity");
			}
		});
		LightIntensity.initLightIntensity(activity, new LightIntensity.LightChageCallBack() {
			public void LightChanged(float lux) {
			}

			public void isNotSupportLight() {
				calls.add("no light");
			}
		});
		// The callback variant reports "not supported", while the Handler variant sends a message
		// whose what is 0.
		ShakePhone.initShakePhone(activity, 10, shakeCallback());
		ShakePhone.initShakePhone(activity, shakeHandler(), 10);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("no proximity", "no light", "not supported", "message 0"), calls);
	}

	private ShakePhone.shakeCallBack shakeCallback() {
		return new ShakePhone.shakeCallBack() {
			public void hasShaked() {
				calls.add("shaked");
			}

			public void isNotSupport() {
				calls.add("not supported");
			}
		};
	}

	private Handler shakeHandler() {
		return new Handler(Looper.getMainLooper()) {
			public void handleMessage(android.os.Message msg) {
				calls.add("message " + msg.what);
			}
		};
	}

	@Test
	public void shakeOverClampedThresholdVibratesAndCallsBack() {
		Sensor accelerometer = add(Sensor.TYPE_ACCELEROMETER);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// The threshold of 25 acts as a limit between 19.5 and 21, so a larger value is clamped
		// down.
		ShakePhone.initShakePhone(activity, 25, shakeCallback());
		send(accelerometer, 19.5f, 0, 0);
		assertTrue(calls.isEmpty());
		send(accelerometer, 21, 0, 0);
		assertEquals(List.of("shaked"), calls);
		// A shake also vibrates the device for 500 ms.
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		// The first listener is removed first, so the Handler variant's message is the only call.
		ShakePhone.unregister();
		calls.clear();
		ShakePhone.initShakePhone(activity, shakeHandler(), 25);
		// A negative reading on y counts as a shake too, posting SHAKE_PHONE.
		send(accelerometer, 0, -21, 0);
		assertEquals(List.of("message " + ShakePhone.SHAKE_PHONE), calls);
	}
}
