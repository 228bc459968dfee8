/* Stand-in for the UMP SDK's main-thread utilities. */
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public final class h0_2 {
    /** Posts to the main looper. */
    public static final Handler a = new Handler(Looper.getMainLooper());
    /** Executor running its tasks on the main looper through a. */
    public static final g0_2 b = new g0_2();

    /** Throws IllegalStateException unless called on the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
