/*
 * Stand-in for the Momo game SDK (sign-in and billing): plain, with only the members the project
 * calls. Logon answers with a session for the account; pay answers unpaid unless a test's own call
 * sets paid; the zone and the last page opened (user centre, feedback) are kept.
 * askRelogon() is the platform asking for a new login.
 */
package com.immomo.gamesdk;

import android.app.Activity;

public class MomoGameSDK {
	public static final int SUCCESS = 0;
	public static final int FAIL = -1;

	public interface Callback {
		void callback(int code, String data);
	}

	public static boolean paid = false;
	public static String zoneId = null;
	public static String opened = null;
	private static Callback relogon = null;

	public static void logon(Activity activity, int type, Callback callback, Callback relogonCallback) {
		relogon = relogonCallback;
		callback.callback(SUCCESS, "momo-" + type + "-guest");
	}

	public static void askRelogon() {
		if (relogon != null) {
			relogon.callback(SUCCESS, "relogon");
		}
	}

	public static void submitZone(String zone) {
		zoneId = zone;
	}

	public static void pay(Activity activity, String productId, String orderId, Callback callback) {
		if (paid) {
			callback.callback(SUCCESS, orderId);
		} else {
			callback.callback(FAIL, "unpaid");
		}
	}

	public static void showUserCenter(Activity activity) {
		opened = "center";
	}

	public static void showFeedback(Activity activity) {
		opened = "feedback";
	}
}
