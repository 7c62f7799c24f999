/*
 * Loads the native "megjb" library when the application process starts.
 */
package org.cocos2dx.cpp.disbat.copy5.copy3;

import android.app.Application;

public class MyApplication extends Application
{
    @Override
    public void onCreate()
    {
        System.loadLibrary("megjb");
    }
}
