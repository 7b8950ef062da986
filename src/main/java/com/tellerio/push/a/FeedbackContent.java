/*
 * Turns one feedback entry's raw JSON object into URL-encoded form content, key=value pairs joined
 * by '&' in the order fields.keys() yields, so {"msgId":"m1","act":"open"} becomes
 * msgId=m1&act=open; data that fails to parse gives an empty string.
 */
package com.tellerio.push.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

/**
 * Builds the upload content of one feedback entry: its raw data, a JSON object, as form fields.
 * Empty when the data is not a JSON object with fields.
 */
public final class FeedbackContent {
    public static String build(String feedbackData) {
        StringBuilder content = new StringBuilder();
        try {
            JSONObject fields = new JSONObject(feedbackData);
            Iterator<String> keys = fields.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The separator goes before every pair but the first.
                if (content.length() > 0) {
                    content.append('&');
                }
                content.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(fields.getString(key), "UTF-8"));
            }
        } catch (JSONException | UnsupportedEncodingException ex) {
            // Any failure drops the pairs already built, so the result is all or nothing; "not
            // json" gives "".
            return "";
        }
        return content.toString();
    }
}
