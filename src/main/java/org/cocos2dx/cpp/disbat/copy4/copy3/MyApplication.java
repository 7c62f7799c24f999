/*
 * Loads the megjb native library when the application process starts.
 */
package org.cocos2dx.cpp.disbat.copy4.copy3;

import android.app.Application;

public class MyApplication extends Application {
	 public void onCreate() {
		   System.loadLibrary("megjb");
	    }
}
