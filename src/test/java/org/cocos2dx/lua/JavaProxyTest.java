/*
 * Drives each JavaProxy entry point against a started AppActivity and checks what reaches the web
 * view, the alarm and notification managers, the SDK classes and Cocos2dxLuaJavaBridge. Most calls
 * land on AppActivity's handler, so the tests run the main looper with runHandler before
 * asserting. The SDK classes answer at once, so Lua results are in received right after. The
 * bridge's maps and the SDKs' paid flags are static, so startGame resets them for every test.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.uc.gamesdk.UCGameSDK;

import com.immomo.gamesdk.MomoGameSDK;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

/** Each JavaProxy call as the Lua side makes it, once the game activity has started. */
@RunWith(RobolectricTestRunner.class)
public class JavaProxyTest {

	private AppActivity activity;

	@Before
	public void startGame() {
		// setup() runs create through resume, so m_handler exists before any call is made.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		Cocos2dxLuaJavaBridge.received.clear();
		Cocos2dxLuaJavaBridge.released.clear();
		UCGameSDK.paid = false;
		MomoGameSDK.paid = false;
	}

	private static void runHandler() {
		// Runs everything queued on the main looper: posted handler messages and runOnGLThread
		// work.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ViewGroup content() {
		return (ViewGroup) activity.findViewById(android.R.id.content);
	}

	private WebView webView() {
		WebView found = null;
		for (int i = 0; i < content().getChildCount(); i++) {
			if (content().getChildAt(i) instanceof WebView) {
				// Two attached web views would mean a show didn't close the previous one.
				assertNull("one web view at a time", found);
				found = (WebView) content().getChildAt(i);
			}
		}
		return found;
	}

	@Test
	public void gameActivityHandlesCallsAndAnswersItsContext() {
		assertTrue(AppActivity.m_handler != null);
		// getContext is the static field that Cocos2dxActivity sets in onCreate.
		assertSame(activity, AppActivity.getContext());
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", JavaProxy.SetAndroidID(0));
		assertEquals("uc", JavaProxy.GetMYPlatform(0));
	}

	@Test
	public void webViewShowsOverTheGameAndCloses() {
		// Closing with nothing shown must neither throw nor add a view.
		JavaProxy.closeWebView("", 0, 0, 0, 0, 0);
		runHandler();
		assertNull(webView());

		// Type 0 loads the string as a URL at margins 10, 20 with size 300 by 200.
		JavaProxy.showWebView("http://localhost/notice", 10, 20, 300, 200, 0);
		runHandler();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView().getLayoutParams();
		assertEquals(10, params.leftMargin);
		assertEquals(20, params.topMargin);
		assertEquals(300, params.width);
		assertEquals(200, params.height);
		assertEquals("http://localhost/notice", shadowOf(webView()).getLastLoadedUrl());

		// Type 1 replaces that view with inline HTML.
		JavaProxy.showWebView("<b>news</b>", 0, 0, 100, 100, 1);
		runHandler();
		assertEquals("<b>news</b>", shadowOf(webView()).getLastLoadDataWithBaseURL().data);

		JavaProxy.closeWebView("", 0, 0, 0, 0, 0);
		runHandler();
		assertNull(webView());
	}

	@Test
	public void localNotificationsAreScheduledAndPosted() throws Exception {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		// Shown first so the test can check that the push calls don't close it.
		JavaProxy.showWebView("<p>open</p>", 0, 0, 10, 10, 1);
		// Only the first and third texts are non-empty, giving two alarms; the two pushMessage
		// calls share a slot and leave one; CocosPush adds one, for four in all.
		JavaProxy.pushService("one", "", "three", "", "", "", "", "", 60, 60, 120, 0, 0, 0, 0, 0,
				1, 1, 1, 1, 1, 1, 1, 1);
		JavaProxy.pushMessage("message", 30, 1);
		JavaProxy.pushMessage("message again", 40, 1);
		JavaProxy.CocosPush("cocos", "90", 1, 0);
		runHandler();
		assertTrue("pushMessage leaves the web view alone", webView() != null);
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(4, scheduled.size());

		long now = System.currentTimeMillis();
		ShadowAlarmManager.ScheduledAlarm message = null;
		for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
			if ("pushMessage".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
				message = alarm;
			}
		}
		// The later pushMessage's 40 s delay wins, within 5 s of now + 40000 ms.
		assertTrue(Math.abs(message.getTriggerAtMs() - (now + 40000)) < 5000);
		// Sends the broadcast now instead of waiting; runHandler then lets PushReceiver post.
		message.operation.send();
		runHandler();
		List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		assertEquals(1, posted.size());
		// The title is the app_name resource; the text is the later pushMessage's.
		assertEquals("Dragon Wolf", shadowOf(posted.get(0)).getContentTitle());
		assertEquals("message again", shadowOf(posted.get(0)).getContentText());
		assertEquals(com.taldevio.dragonwolf.uc.R.drawable.icon, posted.get(0).getSmallIcon().getResId());
	}

	@Test
	public void exitFinishesOnTheSdksYes() {
		JavaProxy.exit(0);
		runHandler();
		// The exit SDK answers success at once, so the handler's callback has already called
		// finish.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ucLoginAnswersLuaWithTheSession() {
		// Init must come first: login answers with a session only after init has run, and the
		// handler takes both messages in order.
		JavaProxy.InitUC(4);
		JavaProxy.LoginUC("s1", 5);
		runHandler();
		assertEquals("init", Cocos2dxLuaJavaBridge.received.get(4));
		assertEquals("sid-guest@s1", Cocos2dxLuaJavaBridge.received.get(5));
		// Login's Lua function is one-shot, so it is released after answering.
		assertTrue(Cocos2dxLuaJavaBridge.released.contains(5));
	}

	@Test
	public void ucPayIsUnpaidUntilTheSdkPays() {
		JavaProxy.PayUC("r1", "hero", "http://localhost/notify", "s1", "gold", 6.5f, 6);
		runHandler();
		// Unpaid, the SDK answers with failure, which LuaResult turns into "fail".
		assertEquals("fail", Cocos2dxLuaJavaBridge.received.get(6));

		UCGameSDK.paid = true;
		JavaProxy.PayUC("r1", "hero", "http://localhost/notify", "s1", "gold", 6.5f, 7);
		runHandler();
		assertEquals("transactionNum", Cocos2dxLuaJavaBridge.received.get(7));
	}

	@Test
	public void ucRoleDataReachesTheSdk() throws Exception {
		// No runHandler here: role data is expected to reach the SDK at once, under the
		// loginGameRole type.
		JavaProxy.SubmitUC("r1", "hero", "s1", "Zone One", 12);
		JSONObject role = UCGameSDK.defaultSDK().extendData.get("loginGameRole");
		assertEquals("r1", role.getString("roleId"));
		assertEquals("s1", role.getString("zoneId"));
		assertEquals(12, role.getInt("roleLevel"));
	}

	@Test
	public void momoLogonAnswersAndRelogonCallsLua() {
		JavaProxy.LogonMomo(2, 8, 9);
		runHandler();
		assertEquals("momo-2-guest", Cocos2dxLuaJavaBridge.received.get(8));
		// The relogon function is held, not called, during logon.
		assertFalse(Cocos2dxLuaJavaBridge.received.containsKey(9));
		// The platform asking again calls it through the kept, unreleased callback.
		MomoGameSDK.askRelogon();
		runHandler();
		assertEquals("relogon", Cocos2dxLuaJavaBridge.received.get(9));
	}

	@Test
	public void momoZoneCentreAndFeedbackReachTheSdk() {
		// Each effect is read from MomoGameSDK's static fields once the handler has run.
		JavaProxy.SubmitMomo("zone-3", 0);
		runHandler();
		assertEquals("zone-3", MomoGameSDK.zoneId);
		JavaProxy.CenterMomo(0);
		runHandler();
		assertEquals("center", MomoGameSDK.opened);
		JavaProxy.FeedbackMomo(0);
		runHandler();
		assertEquals("feedback", MomoGameSDK.opened);
	}

	@Test
	public void momoPayIsUnpaidUntilTheSdkPays() {
		JavaProxy.PayMomo("p1", "o1", 10);
		runHandler();
		assertEquals("fail", Cocos2dxLuaJavaBridge.received.get(10));

		MomoGameSDK.paid = true;
		JavaProxy.PayMomo("p1", "o2", 11);
		runHandler();
		// A paid order answers with its orderId.
		assertEquals("o2", Cocos2dxLuaJavaBridge.received.get(11));
	}
}
