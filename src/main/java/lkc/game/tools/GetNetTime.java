/*
 * Fetches the current time from the Date header of an HTTP response on a background thread and
 * passes it to a TimeCallBack, falling back to the device clock. When there is no network, errMsg
 * and then Time run at once on the calling thread; otherwise both run on the new thread, so a
 * caller that updates UI must switch threads itself.
 */
package lkc.game.tools;

import android.app.Activity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class GetNetTime {
	
	public interface TimeCallBack {
		public void Time(Date date);
		public void errMsg(String err);
	}
	
	/**
	 * 从网络获取当前时间,未联网时回调本机时间
	 */
	public static void getTimeFromWeb(Activity activity, final TimeCallBack callback){
		if (!NetWork.isOpenNetWork(activity)) {
			callback.errMsg("当前未获取到网络连接,请连接网络后再试");
			callback.Time(new Date());
			return;
		}
		// The request runs on its own thread because the connect would block the caller until the
		// server answers or fails.
		new Thread(new Runnable() {
			public void run() {
				long time = 0;
				URL urlo = null;
				URLConnection uc = null;
				try {
					urlo = new URL("http://www.bjtime.cn");
					uc = urlo.openConnection();
					uc.connect();
					// getDate reads the Date response header as milliseconds since the epoch and
					// gives 0 when the header is missing, which the check below treats like a
					// failure.
					time = uc.getDate();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// On any failure time stays 0: as offline, errMsg fires and Time gets the device
				// clock.
				if (time == 0) {
					callback.errMsg("获取网络时间失败,请稍后再试");
					time = System.currentTimeMillis();
				}
				Date d = new Date(time);
				callback.Time(d);
			}
		}).start();
	}
}
