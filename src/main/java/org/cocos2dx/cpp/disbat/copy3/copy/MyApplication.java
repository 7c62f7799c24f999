/*
 * Loads the megjb native library when the application is created.
 */
package org.cocos2dx.cpp.disbat.copy3.copy;

import android.app.Application;

public class MyApplication extends Application {

	public MyApplication() {
	}

	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
