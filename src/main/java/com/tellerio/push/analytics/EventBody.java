/*
 * Serializes the stored events as a JSON array whose elements are the event strings, escaped, not
 * nested objects.
 */
package com.tellerio.push.analytics;

import org.json.JSONArray;

import java.util.List;

/** Builds the upload body of stored events: a JSON array of them. */
final class EventBody {
    static String build(List<String> events) {
        return new JSONArray(events).toString();
    }
}
