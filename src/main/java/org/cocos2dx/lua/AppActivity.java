/*
 * Hosts the game and performs, on the main thread, the work Lua asks for: web views over the game,
 * local notifications through PushReceiver, and UC and Momo login, payment and exit. m_handler is
 * null until onCreate runs, so nothing can be posted before then. LuaResult hands SDK answers back
 * to Lua on the engine's GL thread.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.uc.gamesdk.UCGameSDK;

import com.immomo.gamesdk.MomoGameSDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * @ClassName: AppActivity
 * @Description: 游戏主活动. m_handler acts on the codes that JavaProxy posts, reading each Bundle
 *               under the keys JavaProxy writes.
 */
public class AppActivity extends Cocos2dxActivity {

	/**
	 * Static so code outside the activity can post to it; each onCreate replaces it, so messages
	 * reach the newest activity.
	 */
	public static Handler m_handler = null;
	private WebView m_webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in onCreate on the main thread, so it runs on the main looper and may touch views.
		m_handler = new AppHandler();
	}

	@SuppressLint("HandlerLeak")
	class AppHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			switch (msg.what) {
			case 1:
				// Type 0 loads htmlStr as a URL, any other type as inline HTML; the rectangle is
				// in pixels from the content view's top-left corner.
				showWebView(data.getString("htmlStr"), data.getInt("x"), data.getInt("y"), data.getInt("w"),
						data.getInt("h"), data.getInt("type"));
				break;
			case 2:
				closeWebView();
				break;
			case 3:
				// The activity finishes only on the SDK's success code; any other answer leaves
				// the game running.
				UCGameSDK.defaultSDK().exitSDK(AppActivity.this, new UCGameSDK.Callback() {
					@Override
					public void callback(int code, String result) {
						if (code == UCGameSDK.SUCCESS) {
							finish();
						}
					}
				});
				break;
			case 4:
				// The logon function is released after its one answer; the relogon one is kept,
				// since the platform may ask again later.
				MomoGameSDK.logon(AppActivity.this, data.getInt("type"), new LuaResult(data.getInt("ifcn"), true),
						new LuaResult(data.getInt("relogonfcn"), false));
				break;
			case 5:
				MomoGameSDK.submitZone(data.getString("zoneId"));
				break;
			case 6:
				MomoGameSDK.pay(AppActivity.this, data.getString("productId"), data.getString("orderId"),
						new LuaResult(data.getInt("ifcn"), true));
				break;
			case 7:
				// Fills slots 1 to 8 under the kind pushService; missing keys give null text and 0
				// seconds, and schedule skips empty text.
				for (int i = 1; i <= 8; i++) {
					PushReceiver.schedule(AppActivity.this, "pushService", i, data.getString("alertBody" + i),
							data.getInt("haveTime" + i));
				}
				break;
			case 8:
				MomoGameSDK.showUserCenter(AppActivity.this);
				break;
			case 9:
				MomoGameSDK.showFeedback(AppActivity.this);
				break;
			case 10:
				// pushTime comes as a decimal string of seconds; anything else makes
				// Long.parseLong throw.
				PushReceiver.schedule(AppActivity.this, "CocosPush", data.getInt("myType"),
						data.getString("pushText"), Long.parseLong(data.getString("pushTime")));
				break;
			case 11:
				// The slot is the type, so a second pushMessage of the same type replaces the
				// pending alarm.
				PushReceiver.schedule(AppActivity.this, "pushMessage", data.getInt("type"),
						data.getString("context"), data.getLong("time"));
				break;
			case 12:
				UCGameSDK.defaultSDK().initSDK(AppActivity.this, new LuaResult(data.getInt("ifcn"), true));
				break;
			case 13:
				UCGameSDK.defaultSDK().pay(AppActivity.this, data.getString("roleId"), data.getString("roleName"),
						data.getString("notifyUrl"), data.getString("uidAreaId"), data.getString("transactionNum"),
						data.getString("customInfo"), data.getFloat("amount"), new LuaResult(data.getInt("ifcn"), true));
				break;
			case 14:
				UCGameSDK.defaultSDK().login(AppActivity.this, data.getString("zoneId"),
						new LuaResult(data.getInt("ifcn"), true));
				break;
			}
		}
	}

	/** Hands an SDK's result to a Lua function on the GL thread: its data on success, else "fail". */
	class LuaResult implements UCGameSDK.Callback, MomoGameSDK.Callback {
		private final int luaFunction;
		/**
		 * False for a callback that may answer more than once, so its Lua function stays alive.
		 */
		private final boolean release;

		LuaResult(int luaFunction, boolean release) {
			this.luaFunction = luaFunction;
			this.release = release;
		}

		@Override
		public void callback(int code, String data) {
			// Both SDKs answer 0 for success.
			final String result = code == UCGameSDK.SUCCESS ? data : "fail";
			// The bridge is called on the GL thread, where the engine runs Lua; the release
			// follows the call so the function is still valid when invoked.
			runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunction, result);
					if (release) {
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunction);
					}
				}
			});
		}
	}

	private void showWebView(String htmlStr, int x, int y, int w, int h, int type) {
		// Closing first keeps at most one web view, so each show replaces the last.
		closeWebView();
		m_webView = new WebView(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
		params.leftMargin = x;
		params.topMargin = y;
		addContentView(m_webView, params);
		if (type == 0) {
			m_webView.loadUrl(htmlStr);
		} else {
			m_webView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);
		}
	}

	private void closeWebView() {
		if (m_webView != null) {
			((ViewGroup) m_webView.getParent()).removeView(m_webView);
			m_webView = null;
		}
	}
}
