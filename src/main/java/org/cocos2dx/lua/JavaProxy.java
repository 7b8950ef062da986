/*
 * Static entry points for the Lua side, most of which pack their arguments into a Bundle, tag an
 * android.os.Message with a numeric code in what, and post it to AppActivity.m_handler, so the
 * work runs on that handler's thread rather than the caller's. Each call builds a fresh Message
 * and Bundle, so calls share nothing here except that static handler, which must be assigned
 * before any of them runs. Codes 1 to 14 are each used exactly once, so the code alone tells the
 * receiver which request it got. SubmitUC, SetAndroidID and GetMYPlatform skip the handler and
 * return their result on the calling thread.
 */
package org.cocos2dx.lua;

import android.os.Bundle;
import android.os.Message;

import cn.uc.gamesdk.UCGameSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaProxy {
	/**
	 * Posts code 1. The text, the rectangle x, y, w, h and the type go under keys equal to the
	 * parameter names, and the receiver must read them by those same keys.
	 */
	public static void showWebView(String htmlStr, int x, int y, int w, int h, int type) {
		Message msg = new Message();
    	Bundle data = new Bundle();
    	data.putString("htmlStr", htmlStr);
    	data.putInt("x", x);
    	data.putInt("y", y);
    	data.putInt("w", w);
    	data.putInt("h", h);
    	data.putInt("type", type);
    	msg.setData(data);
    	msg.what = 1;    		
    	AppActivity.m_handler.sendMessage(msg);
	}
	
	/**
	 * Carries exactly the same keys as showWebView and differs only by code 2, so one Bundle
	 * reader can serve both requests.
	 */
	public static void closeWebView(String htmlStr, int x, int y, int w, int h, int type) {
		Message msg = new Message();
    	Bundle data = new Bundle();
    	data.putString("htmlStr", htmlStr);
    	data.putInt("x", x);
    	data.putInt("y", y);
    	data.putInt("w", w);
    	data.putInt("h", h);
    	data.putInt("type", type);
    	msg.setData(data);
    	msg.what = 2;    		
    	AppActivity.m_handler.sendMessage(msg);	
	}
	/**
	 * Posts code 11. The time is stored with putLong, so the receiver must use getLong; reading it
	 * with getInt finds a type mismatch and returns the default value.
	 */
	public static void pushMessage(String context,long time, int type)
	{
		Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("context", context);
        data.putLong("time", time);
        data.putInt("type", type);
        msg.setData(data);
        msg.what = 11;    		
        AppActivity.m_handler.sendMessage(msg);	
	}
	/**
	 * Posts code 3 with an empty Bundle, so the receiver gets nothing but the code.
	 */
	public static void exit(final int luaCallbackFunction) {
		
    	Message msg = new Message();
    	Bundle data = new Bundle();
    	msg.setData(data);
    	msg.what = 3;    	    			
    	AppActivity.m_handler.sendMessage(msg);
    }

	/**
	 * Flattens eight notification slots into 24 keys under code 7. Slot n uses the keys alertBody
	 * n, haveTime n and myType n; the third slot, for example, is alertBody3, haveTime3 and
	 * myType3.
	 */
	public static void pushService(String alertBody1,String alertBody2,String alertBody3,String alertBody4,String alertBody5,String alertBody6,String alertBody7,String alertBody8,int haveTime1,int haveTime2,int haveTime3,int haveTime4,int haveTime5,int haveTime6,int haveTime7,int haveTime8,
			int myType1,int myType2,int myType3,int myType4,int myType5,int myType6,int myType7,int myType8) {
		
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("alertBody1", alertBody1);
        data.putString("alertBody2", alertBody2);
        data.putString("alertBody3", alertBody3);
        data.putString("alertBody4", alertBody4);
        data.putString("alertBody5", alertBody5);
        data.putString("alertBody6", alertBody6);
        data.putString("alertBody7", alertBody7);
        data.putString("alertBody8", alertBody8);
        data.putInt("haveTime1", haveTime1);
        data.putInt("haveTime2", haveTime2);
        data.putInt("haveTime3", haveTime3);
        data.putInt("haveTime4", haveTime4);
        data.putInt("haveTime5", haveTime5);
        data.putInt("haveTime6", haveTime6);
        data.putInt("haveTime7", haveTime7);
        data.putInt("haveTime8", haveTime8);
        data.putInt("myType1", myType1);
        data.putInt("myType2", myType2);
        data.putInt("myType3", myType3);
        data.putInt("myType4", myType4);
        data.putInt("myType5", myType5);
        data.putInt("myType6", myType6);
        data.putInt("myType7", myType7);
        data.putInt("myType8", myType8);
        msg.setData(data);
        msg.what = 7;    		
        AppActivity.m_handler.sendMessage(msg);
	}
	
	/**
	 * Posts code 12. The Lua callback id goes under "ifcn", the same key used by LoginUC, PayUC,
	 * LogonMomo and PayMomo, so the receiver finds the callback the same way for each request.
	 */
	public static void InitUC(final int luacb) {// UC初始化
		
    	
		Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt("ifcn", luacb);
        msg.setData(data);
        msg.what = 12;    		
        AppActivity.m_handler.sendMessage(msg);
    }
    
    public static void LoginUC(String zoneId, final int luacb) {// UC登陆
    	
		
		// The zone id and the callback id under "ifcn" are sent with code 14; InitUC uses 12.
		Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("zoneId", zoneId);
        data.putInt("ifcn", luacb);
        msg.setData(data);
        msg.what = 14;    		
        AppActivity.m_handler.sendMessage(msg);
    }
	
	/**
	 * Posts code 13. The amount is stored with putFloat, so the receiver must read it with
	 * getFloat.
	 */
	public static void PayUC(String roleId, String roleName, String notifyUrl, String uidAreaId, String customInfo, final float amount, final int luaCallbackFunction) {// UC充值
		
    	
    	Message msg = new Message();
    	Bundle data = new Bundle();
        data.putString("roleId", roleId);
        data.putString("roleName", roleName);
        data.putString("notifyUrl", notifyUrl);
        data.putString("uidAreaId", uidAreaId);
        data.putString("transactionNum", "transactionNum");
        data.putString("customInfo", customInfo);
        data.putFloat("amount", amount);
        data.putInt("ifcn", luaCallbackFunction);
        msg.setData(data);
        msg.what = 13;    		
        AppActivity.m_handler.sendMessage(msg);
    }
	
	/**
	 * Runs on the calling thread and hands a JSON object straight to the UC SDK under
	 * "loginGameRole". Note that uidAreaId is stored under the key zoneId. A JSONException from
	 * put is not caught and reaches the caller.
	 */
	public static void SubmitUC(String roleId, String roleName, String uidAreaId, String zoneName, int roleLevel) throws JSONException {// UC提交信息	
        JSONObject jsonExData = new JSONObject();
        jsonExData.put("roleId", roleId);
        jsonExData.put("roleName", roleName);
        jsonExData.put("roleLevel", roleLevel);
        jsonExData.put("zoneId", uidAreaId);
        jsonExData.put("zoneName", zoneName);
		UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);		
    }
    
    /**
     * Posts code 4. It carries two callback ids: "ifcn" for the login result and "relogonfcn" for
     * a later re-login.
     */
    public static void LogonMomo(int type, final int luaCallbackFunction, final int relogonCallbackFunction) {
		
    	Message msg = new Message();
    	Bundle data = new Bundle();
        data.putInt("type", type);
        data.putInt("ifcn", luaCallbackFunction);
        data.putInt("relogonfcn", relogonCallbackFunction);
        msg.setData(data);
        msg.what = 4;    		
        AppActivity.m_handler.sendMessage(msg);
    }

	/**
	 * Posts code 5 with only the zone id in the Bundle.
	 */
	public static void SubmitMomo(String zoneId, final int luacb) {
		
    	
    	Message msg = new Message();
    	Bundle data = new Bundle();
    	data.putString("zoneId", zoneId);
    	msg.setData(data);
    	msg.what = 5;    	    			
    	AppActivity.m_handler.sendMessage(msg);
    }
    
    /**
     * Posts code 6 with the product id, the order id and the callback id under "ifcn".
     */
    public static void PayMomo(String productId, String orderId, final int luaCallbackFunction) {
		
    	
    	Message msg = new Message();
    	Bundle data = new Bundle();
    	data.putString("productId", productId);
    	data.putString("orderId", orderId);
    	data.putInt("ifcn", luaCallbackFunction);
    	msg.setData(data);
    	msg.what = 6;    	
    	AppActivity.m_handler.sendMessage(msg);
    }
    
    /**
     * Posts code 8 with an empty Bundle.
     */
    public static void CenterMomo(final int luaCallbackFunction) {
		
    	Message msg = new Message();
    	Bundle data = new Bundle();
    	msg.setData(data);
    	msg.what = 8;    	    			
    	AppActivity.m_handler.sendMessage(msg);
    }
    
    /**
     * Posts code 9 with an empty Bundle.
     */
    public static void FeedbackMomo(final int luaCallbackFunction) {
		
    	Message msg = new Message();
    	Bundle data = new Bundle();
    	msg.setData(data);
    	msg.what = 9;    	    			
    	AppActivity.m_handler.sendMessage(msg);
    }
    
    /**
     * Posts code 10. Here the time is a String under "pushTime", unlike the long "time" in
     * pushMessage, so the two requests need different readers.
     */
    public static void CocosPush(String pushText, String pushTime, int myType, final int luaCallbackFunction) {
		
    	Message msg = new Message();
    	Bundle data = new Bundle();
    	data.putString("pushTime", pushTime);
    	data.putString("pushText", pushText);
    	data.putInt("myType", myType);
    	msg.setData(data);
    	msg.what = 10;
    	AppActivity.m_handler.sendMessage(msg);
    }
    
    public static String SetAndroidID(final int luaCallbackFunction) {// 获得唯一设备吗
		
		// Reads ANDROID_ID through AppActivity.getContext(), so that context must already exist.
		// The value is returned directly to the caller and may be null.
		return android.provider.Settings.Secure.getString(AppActivity.getContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }
    
    public static String GetMYPlatform(final int luaCallbackFunction) {// 获得平台
    	
    	// Always returns the constant "uc", whatever argument is passed.
    	return "uc";
    }
}
