/*
 * Loads the native library megjb once per process, before any activity starts.
 */
package org.cocos2dx.cpp.disbat.copy10;

import android.app.Application;

public class MyApplication extends Application{
    @Override
    public void onCreate() {
        //关联本地库
        System.loadLibrary("megjb");
    }
}
