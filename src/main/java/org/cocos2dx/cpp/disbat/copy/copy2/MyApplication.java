/*
 * Loads the native library megjb as soon as the application process is created.
 */
package org.cocos2dx.cpp.disbat.copy.copy2;

import android.app.Application;

public class MyApplication extends Application {
  public void onCreate() {
    System.loadLibrary("megjb");
  }
}
