/*
 * Stand-in for the cocos2d-x engine's GL view (no renderer here): a plain View whose
 * queueEvent posts the event to the main looper in place of the engine's GL thread.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {
	private static Cocos2dxGLSurfaceView instance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		instance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}

	public void queueEvent(Runnable event) {
		// Posts to the main looper; cocos2d-x's GLSurfaceView runs queued events on its GL thread.
		new Handler(Looper.getMainLooper()).post(event);
	}
}
