package com.tellerio.push.analytics;

import android.content.Context;

import com.tellerio.push.a.b;

import java.util.List;

/**
 * The event store: a JSON array of event strings under "events" in the push SDK's
 * SharedPreferences. a(Context) takes the stored events for an upload; a(context, true) drops
 * exactly those once sent, so events stored meanwhile stay; b(Context) keeps them all.
 */
final class e {
    static final String EVENTS = "events";
    private static final e instance = new e();
    private int taken = 0;

    static e a() {
        return instance;
    }

    synchronized List<String> a(Context context) {
        List<String> events = b.read(context, EVENTS);
        taken = events.size();
        return events;
    }

    synchronized void a(Context context, boolean sent) {
        if (sent) {
            List<String> events = b.read(context, EVENTS);
            events.subList(0, Math.min(taken, events.size())).clear();
            b.write(context, EVENTS, events);
        }
        taken = 0;
    }

    synchronized void b(Context context) {
        taken = 0;
    }
}
