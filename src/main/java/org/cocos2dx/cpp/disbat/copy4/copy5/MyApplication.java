/*
 * Loads the native library "megjb" when the application process starts, before any activity runs.
 */
package org.cocos2dx.cpp.disbat.copy4.copy5;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        System.loadLibrary("megjb");
        //加载
    }
}
