/*
 * Stand-in for the Mobile Ads SDK's initialization manager (one per process). Nothing is
 * initialized for real: completeInitialization() marks initialization done and calls the queued listeners on the main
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

    /** Lock of initializing, initialized and pendingListeners. */
    public final Object stateLock = new Object();
    /** Initialization is running. */
    public boolean initializing;
    /** Initialization has finished. */
    public boolean initialized;
    /** Listeners waiting for the end of initialization. */
    public final ArrayList<OnInitializationCompleteListener> pendingListeners = new ArrayList<>();
    /** Lock of the setting manager. */
    public final Object settingManagerLock = new Object();
    /** Setting manager, null until createSettingManager(Context). */
    public m1_2 settingManager;
    /** Preloaders of the interstitial, rewarded and app open formats. */
    public s2_2 interstitialPreloader;
    public s2_2 rewardedPreloader;
    public s2_2 appOpenPreloader;

    public static synchronized v2_2 getInstance() {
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
    public Object getInitializationStatus() {
        return Collections.emptyMap();
    }

    /** Creates the setting manager once. */
    public void createSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new m1_2(context.getApplicationContext());
        }
    }

    /** Ends initialization and calls each queued listener once on the main thread. */
    public void completeInitialization() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (stateLock) {
            if (initialized) {
                return;
            }
            initializing = false;
            initialized = true;
            listeners = new ArrayList<>(pendingListeners);
            pendingListeners.clear();
        }
        Object status = getInitializationStatus();
        for (OnInitializationCompleteListener listener : listeners) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onInitializationComplete(status);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
            }
        }
    }
}
