/* Stand-in for Firebase Analytics: one process-wide instance that records events in memory. */
package com.google.firebase.analytics;

import android.content.Context;

import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Context context;
    public final AnalyticsRecorder a = new AnalyticsRecorder();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /** Events logged so far, oldest first. */
    public List<AnalyticsRecorder.Event> events() {
        // Not part of Firebase Analytics, which gives no way to read logged events back.
        return a.events();
    }

    /** Drops the process-wide instance. */
    public static synchronized void resetForTest() {
        instance = null;
    }
}
