/*
 * Shows a splash layout for one second, then starts AppActivity. onCreate schedules a one-shot
 * TimerTask; the task runs on the timer's thread, so it only posts a message to a handler, and the
 * handler starts the game activity on the main thread. Leaving the screen stops the timer and
 * finishes this activity, so it does not remain in the back stack behind the game.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taldevio.dragonwolf.uc.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @ClassName: LogoActivity
 * @Description: 启动画面活动
 * 
 */
public class LogoActivity extends Activity {

	private LogoHandler mHandler = null;
	private LogoTask mTask = null;
	private Timer mTimer = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_layout);

        // The handler is created here, on the main thread, so its messages are handled on the main
        // looper, where startActivity must be called.
        mHandler = new LogoHandler();
        mTask = new LogoTask();
        mTimer = new Timer();
        mTimer.schedule(mTask, 1000);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Left within the second, the game must not open: the pending launch is cancelled.
		mTimer.cancel();
		finish();
	}

	@SuppressLint("HandlerLeak")
	class LogoHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// *** goto the game entrance interface ***
			Intent intent = new Intent(LogoActivity.this, AppActivity.class);
			startActivity(intent);
		}
	}

	class LogoTask extends TimerTask {
		@Override
		public void run() {
			// Cancelling inside run ends the timer's thread after this single execution. The
			// message carries no code or data, because the handler reacts to any message it
			// receives.
			mTimer.cancel();
			Message.obtain(mHandler).sendToTarget();
		}
	}
}
