/*
 * Stand-in for the push SDK's network helper, outside code that no registry serves: a small
 * working replacement. isConnected() tells whether a network is connected; postJson() and
 * postForm() POST a body over HTTP. The system property "push.server" (scheme://host[:port])
 * points the push server's urls at a server on this machine; without it a url is used as written.
 */
package com.cocos.push.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tellerio.push.b.UploadError;
import com.tellerio.push.b.UploadResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkHelper {
	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** POSTs a JSON body. */
	public static UploadResult postJson(String url, String body, String extra) {
		return post(url, body, "application/json");
	}

	/** POSTs form content. */
	public static UploadResult postForm(String url, String body, String extra) {
		return post(url, body, "application/x-www-form-urlencoded");
	}

	private static UploadResult post(String url, String body, String contentType) {
		try {
			URL target = new URL(url);
			String server = System.getProperty("push.server");
			if (server != null) {
				target = new URL(server + target.getFile());
			}
			HttpURLConnection connection = (HttpURLConnection) target.openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", contentType + "; charset=utf-8");
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			int status = connection.getResponseCode();
			connection.disconnect();
			return new UploadResult(status == 200 ? null : new UploadError(status));
		} catch (IOException ex) {
			return new UploadResult(new UploadError(-1));
		}
	}
}
