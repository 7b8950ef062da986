/*
 * Counts the events handed out for an upload, so that a successful finish removes just that many
 * from the front of the stored list. The count is shared state under the instance's lock and means
 * something only between takeEvents and the finishUpload or keepEvents that follows it.
 */
package com.tellerio.push.analytics;

import android.content.Context;

import com.tellerio.push.a.FeedbackStore;

import java.util.List;

/**
 * The event store: a JSON array of event strings under "events" in the push SDK's
 * SharedPreferences. takeEvents hands out the stored events for an upload; finishUpload(context,
 * true) drops exactly those once sent, so events stored meanwhile stay; keepEvents keeps them all.
 */
final class EventStore {
    static final String EVENTS = "events";
    private static final EventStore instance = new EventStore();
    private int taken = 0;

    static EventStore getInstance() {
        return instance;
    }

    synchronized List<String> takeEvents(Context context) {
        List<String> events = FeedbackStore.read(context, EVENTS);
        taken = events.size();
        return events;
    }

    synchronized void finishUpload(Context context, boolean sent) {
        if (sent) {
            List<String> events = FeedbackStore.read(context, EVENTS);
            // E.g. with 2 taken and 3 stored now, only the third remains; Math.min stops the clear
            // at a list that has shrunk.
            events.subList(0, Math.min(taken, events.size())).clear();
            FeedbackStore.write(context, EVENTS, events);
        }
        // Reset either way, so a repeated finishUpload drops nothing.
        taken = 0;
    }

    synchronized void keepEvents(Context context) {
        // Only resets the count; the stored events stay as they are.
        taken = 0;
    }
}
