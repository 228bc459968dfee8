/*
 * Stand-in for the Mobile Ads SDK's initialization manager (one per process). Nothing is
 * initialized for real: c() marks initialization done and calls the queued listeners on the main
 * thread.
 */
package s4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class v2_2 {
    private static v2_2 instance;

    /** Lock of f, g and e. */
    public final Object d = new Object();
    /** Initialization is running. */
    public boolean f;
    /** Initialization has finished. */
    public boolean g;
    /** Listeners waiting for the end of initialization. */
    public final ArrayList<OnInitializationCompleteListener> e = new ArrayList<>();
    /** Lock of the setting manager. */
    public final Object h = new Object();
    /** Setting manager, null until b(Context). */
    public m1_2 i;
    /** Preloaders of the interstitial, rewarded and app open formats. */
    public s2_2 a;
    public s2_2 b;
    public s2_2 c;

    public static synchronized v2_2 d() {
        if (instance == null) {
            instance = new v2_2();
        }
        return instance;
    }

    /** Drops the process-wide instance. */
    public static synchronized void resetForTest() {
        instance = null;
    }

    /** Initialization status: the adapter states, none here since the stand-in has no adapters. */
    public Object e() {
        return Collections.emptyMap();
    }

    /** Creates the setting manager once. */
    public void b(Context context) {
        if (i == null) {
            i = new m1_2(context.getApplicationContext());
        }
    }

    /** Ends initialization and calls each queued listener once on the main thread. */
    public void c() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (d) {
            if (g) {
                return;
            }
            f = false;
            g = true;
            listeners = new ArrayList<>(e);
            e.clear();
        }
        Object status = e();
        for (OnInitializationCompleteListener listener : listeners) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onInitializationComplete(status);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
            }
        }
    }
}
