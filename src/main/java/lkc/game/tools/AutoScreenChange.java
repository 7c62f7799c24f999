/*
 * Turns accelerometer readings into a tilt angle in degrees and requests a matching screen
 * orientation on an activity. initASC creates the handler, registers the listener at game rate and
 * stores the allowed direction; register and unregister reuse those static objects, so initASC
 * must run first. Each sensor event posts message 888 carrying the angle to ScreenHandler, which
 * changes the orientation only when the angle falls inside a sector that the direction allows.
 */
package lkc.game.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

/***
 * 通过检测重力感应实现自动转屏
 */

public class AutoScreenChange {
	private static SensorManager sensorManager;
	private static Sensor sensor;
	private static OrientationListener sensorListener;
	private static Handler handler;
	/**
	 * Read by ScreenHandler on every message to decide which sectors may change the orientation.
	 */
	private static ScreenChangeDirection direction;// 检测转屏方向

	/**
	 * 自动转屏初始化, 给出需要转屏的方向
	 * 
	 * @param mActivity
	 *            通过类找到实例 方便转屏
	 * @param mDirection
	 *            转屏方向
	 */
	public static void initASC(final Activity mActivity,
			ScreenChangeDirection mDirection) {
		// A Handler built without a Looper binds to the calling thread's Looper, so this must be
		// called on a thread that has one, such as the main thread.
		handler = new ScreenHandler(mActivity);
		sensorManager = (SensorManager) mActivity
				.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorListener = new OrientationListener(handler);
		sensorManager.registerListener(sensorListener, sensor,
				SensorManager.SENSOR_DELAY_GAME);
		direction = mDirection;

	}

	/**
	 * 重新注册
	 */
	public static void register() {
		sensorManager.registerListener(sensorListener, sensor,
				SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * 重力感应反注册
	 */
	public static void unregister() {
		sensorManager.unregisterListener(sensorListener);
	}

	/**
	 * @EnumClassName: ScreenChangeDirection 方向可变类
	 */
	public enum ScreenChangeDirection {
		SCD_UD, // 上下转屏
		SCD_LR, // 左右转屏
		SCD_ALL; // 全自动转屏
	}

	/**
	 * 重力传感器Listener类 输出重力方向角度值。
	 *
	 */
	private static final class OrientationListener implements SensorEventListener {
		/**
		 * Posts each computed angle; if null, events are read but nothing is sent.
		 */
		private Handler handler;

		public OrientationListener(Handler handler) {
			super();
			this.handler = handler;
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float[] g = event.values;
			float x = -g[0];
			float y = -g[1];
			float z = -g[2];
			int rotation = -1;
			// Requires x²+y² to be at least a quarter of z², meaning the in-plane part of gravity
			// is at least half the z part; when the device lies flatter, rotation stays -1 and
			// matches no sector.
			if ((x * x + y * y) * 4 >= z * z) {
				// 弧度转角度
				float angle = (float) Math.atan2(-y, x) * 57.29578F;
				rotation = Math.round(angle);
				// Example: values (-9.8, 0, 0) give x=9.8, y=0, angle 0, rotation 90, which falls
				// in the Right sector.
				rotation = 90 - rotation;
				// Brings the value into the range 0 to 359.
				while (rotation >= 360)
					rotation -= 360;
				while (rotation < 0)
					rotation += 360;
			}
			if (handler != null)
				handler.obtainMessage(888, rotation, 0).sendToTarget();
		}
	}

	/**
	 * 句柄类
	 */
	private static final class ScreenHandler extends Handler {
		private Activity activity;

		public ScreenHandler(final Activity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 888:
				int rotation = msg.arg1;
				// Bounds are exclusive, so 0, 45, 135, 225, 315 and -1 leave the orientation
				// unchanged.
				if (rotation > 45 && rotation < 135) {
					// Right
					if (direction == ScreenChangeDirection.SCD_ALL
							|| direction == ScreenChangeDirection.SCD_LR) {
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					}
				} else if (rotation > 135 && rotation < 225) {
					// Up
					if (direction == ScreenChangeDirection.SCD_ALL
							|| direction == ScreenChangeDirection.SCD_UD) {
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}
				} else if (rotation > 225 && rotation < 315) {
					// Left
					if (direction == ScreenChangeDirection.SCD_ALL
							|| direction == ScreenChangeDirection.SCD_LR) {
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					}
				} else if ((rotation > 315 && rotation < 360)
						|| (rotation > 0 && rotation < 45)) {
					// Down
					if (direction == ScreenChangeDirection.SCD_ALL
							|| direction == ScreenChangeDirection.SCD_UD) {
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);

					}
				}
			}
			super.handleMessage(msg);
		}

	}

}
