/*
 * Stand-in for Firebase Performance's Trace: records its start and stop times. Started traces are
 * kept in a static list so tests can check that each one was stopped.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Trace {
    /**
     * Not in Firebase Performance, whose traces are uploaded when stopped rather than kept; this
     * list grows until resetForTest().
     */
    private static final List<Trace> started = new ArrayList<>();

    private final String name;
    private long startTime = -1;
    private long stopTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        if (startTime >= 0) {
            Log.w("FirebasePerformance", "Trace '" + name + "' has already started, should not start again!");
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        synchronized (started) {
            started.add(this);
        }
    }

    /** Records the stop time once; a stop before start or a second stop is ignored. */
    public void stop() {
        if (startTime < 0) {
            Log.w("FirebasePerformance", "Trace '" + name + "' has not been started so unable to stop!");
            return;
        }
        if (stopTime >= 0) {
            Log.w("FirebasePerformance", "Trace '" + name + "' has already stopped, should not stop again!");
            return;
        }
        stopTime = SystemClock.elapsedRealtime();
    }

    public boolean isStopped() {
        return stopTime >= 0;
    }

    /** Traces started since the last reset, oldest first. */
    public static List<Trace> startedTraces() {
        synchronized (started) {
            return new ArrayList<>(started);
        }
    }

    public static void resetForTest() {
        synchronized (started) {
            started.clear();
        }
    }
}
