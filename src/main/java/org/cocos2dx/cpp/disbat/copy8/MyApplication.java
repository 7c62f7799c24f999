/*
 * Loads the native library megjb once per process, before any activity starts.
 */
package org.cocos2dx.cpp.disbat.copy8;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        System.loadLibrary("megjb");
    }
}
