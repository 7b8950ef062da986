/*
 * Stand-in for the cocos2d-x engine's activity: no renderer and no Lua run here. It keeps the
 * context for getContext(), shows an empty frame where the game would draw, and runs
 * runOnGLThread work on the main thread, as no GL thread exists.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
	private static Context sContext = null;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		setContentView(new FrameLayout(this));
	}

	/**
	 * Runs on the UI thread here; cocos2d-x queues this on its GL thread.
	 */
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
