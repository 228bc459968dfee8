/* Stand-in for Firebase Analytics' measurement client: keeps logged events in memory. */
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsRecorder {
    /** One logged event. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private final List<Event> events = new ArrayList<>();

    /** Records a copy of params (empty when null) under name. */
    public void e(Bundle params, String origin, String name, boolean flag) {
        // Ignores origin and flag and uploads nothing; Firebase Analytics sends events to its
        // servers.
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (events) {
            events.add(new Event(name, copy));
        }
        Log.d("FA", "Logging event: " + name + ", " + copy);
    }

    List<Event> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
