/*
 * Ties preference change notifications to a lifecycle: observe registers a filtered listener on
 * the default preferences file and adds an observer that removes it on destroy.
 */
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.preference.PreferenceManager;

/**
 * Watches the consent values (IABTCF_*) in the default preferences.
 */
public final class ConsentUtils {
    /**
     * Runs onChange each time an IABTCF_ value changes, until owner is destroyed.
     */
    public static void observe(Activity activity, LifecycleOwner owner, Runnable onChange) {
        SharedPreferences prefs = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE);
        SharedPreferences.OnSharedPreferenceChangeListener listener = (changed, key) -> {
            // key can be null when the preferences are cleared; such changes and keys without the
            // consent prefix are skipped.
            if (key != null && key.startsWith("IABTCF_")) {
                onChange.run();
            }
        };
        prefs.registerOnSharedPreferenceChangeListener(listener);
        // SharedPreferences keeps its listeners weakly; this observer holds the listener until
        // the owner is destroyed.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // Only ON_DESTROY unregisters; other lifecycle events leave the listener active.
            if (event == Lifecycle.Event.ON_DESTROY) {
                prefs.unregisterOnSharedPreferenceChangeListener(listener);
            }
        });
    }
}
