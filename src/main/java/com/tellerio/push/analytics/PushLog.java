/*
 * Writes analytics messages to Android's log at debug level under one fixed tag.
 */
package com.tellerio.push.analytics;

import android.util.Log;

/** The push SDK's analytics log. */
final class PushLog {
    static void debug(String message) {
        Log.d("TellerioPush", message);
    }
}
