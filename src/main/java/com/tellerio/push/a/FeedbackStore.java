/*
 * Persists feedback pairs, and through the static read and write any JSON string array, in the
 * push SDK's private SharedPreferences file. getEntries and remove lock the single instance, so
 * remove's read, edit and write cannot interleave with either of them; read and write take no lock
 * of their own, and EventStore uses them for its key too.
 */
package com.tellerio.push.a;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback store: under "feedback" in the push SDK's SharedPreferences, a JSON array of
 * strings, a msgId then its raw feedback data, pair after pair.
 */
public final class FeedbackStore {
    public static final String PREFS = "tellerio_push";
    public static final String FEEDBACK = "feedback";
    private static final FeedbackStore instance = new FeedbackStore();

    public static FeedbackStore getInstance() {
        return instance;
    }

    public synchronized ArrayList<String> getEntries(Context context) {
        return read(context, FEEDBACK);
    }

    /** Removes the pair of msgId and its data. */
    public synchronized void remove(Context context, String msgId) {
        ArrayList<String> entries = read(context, FEEDBACK);
        // Steps by two so only msgId positions are compared, and Math.min keeps a trailing msgId
        // with no data removable; e.g. removing m1 from [m1, data, m2, x, m5] leaves [m2, x, m5].
        for (int i = 0; i < entries.size(); i += 2) {
            if (entries.get(i).equals(msgId)) {
                entries.subList(i, Math.min(i + 2, entries.size())).clear();
                write(context, FEEDBACK, entries);
                // Only the first matching pair is removed, and nothing is written when no msgId
                // matches.
                return;
            }
        }
    }

    /** The JSON array of strings stored under key; empty when there is none or it is unreadable. */
    public static ArrayList<String> read(Context context, String key) {
        ArrayList<String> entries = new ArrayList<String>();
        try {
            JSONArray array = new JSONArray(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                entries.add(array.getString(i));
            }
        } catch (JSONException ex) {
            // A malformed stored value gives an empty list, not the entries read before the error.
            entries.clear();
        }
        return entries;
    }

    public static void write(Context context, String key, List<String> entries) {
        // apply() saves in the background, but later reads of these SharedPreferences already see
        // the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, new JSONArray(entries).toString()).apply();
    }
}
