package com.tellerio.push.analytics;

import android.util.Log;

/** The push SDK's analytics log. */
final class d {
    static void a(String message) {
        Log.d("TellerioPush", message);
    }
}
