/*
 * Stand-in for the UC game SDK (sign-in and billing): plain, with only the members the project
 * calls. Login answers with a session for the account in the zone once init has run; pay
 * answers unpaid unless a test's own call sets paid; exit answers yes; extend data is kept.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UCGameSDK {
	public static final int SUCCESS = 0;
	public static final int FAIL = -1;

	public interface Callback {
		void callback(int code, String data);
	}

	private static final UCGameSDK sdk = new UCGameSDK();
	public static boolean paid = false;
	public final Map<String, JSONObject> extendData = new HashMap<String, JSONObject>();
	private final String account = "guest";
	private boolean inited = false;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	public void initSDK(Context context, Callback callback) {
		inited = true;
		callback.callback(SUCCESS, "init");
	}

	public void login(Context context, String zoneId, Callback callback) {
		if (inited) {
			callback.callback(SUCCESS, "sid-" + account + "@" + zoneId);
		} else {
			callback.callback(FAIL, "not inited");
		}
	}

	public void pay(Context context, String roleId, String roleName, String notifyUrl, String uidAreaId,
			String transactionNum, String customInfo, float amount, Callback callback) {
		if (paid) {
			callback.callback(SUCCESS, transactionNum);
		} else {
			callback.callback(FAIL, "unpaid");
		}
	}

	public void exitSDK(Activity activity, Callback callback) {
		callback.callback(SUCCESS, "exit");
	}

	public void submitExtendData(String type, JSONObject data) {
		extendData.put(type, data);
	}
}
