/*
 * Stand-in for AppCompatDelegate's default night mode: -1 follows the
 * system, 1 is light, 2 is dark.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AppCompatDelegate {
    private static int defaultNightMode = -100;
    /** Live activities, added when their base context is attached. */
    public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    /** The uiMode night bits of a mode, or 0 when the system decides. */
    public static int nightBits(int mode) {
        return mode == 2 ? Configuration.UI_MODE_NIGHT_YES : mode == 1 ? Configuration.UI_MODE_NIGHT_NO : 0;
    }

    /**
     * Sets the default night mode. Live activities whose night bits change take it in place, and
     * those already showing views are recreated.
     */
    public static void setDefaultNightMode(int mode) {
        // Any int is accepted; AppCompat ignores unknown modes, and here every mode other than 1
        // and 2 follows the system.
        if (mode == defaultNightMode) {
            return;
        }
        defaultNightMode = mode;
        for (WeakReference<Activity> reference : new ArrayList<>(activities)) {
            Activity activity = reference.get();
            if (activity == null || activity.isDestroyed()) {
                activities.remove(reference);
                continue;
            }
            Resources resources = activity.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            int bits = nightBits(mode);
            if (bits == 0) {
                bits = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            }
            if ((configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == bits) {
                continue;
            }
            configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | bits;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            // Activities that declare they handle uiMode changes are recreated here too; AppCompat
            // passes them the new configuration instead.
            if (activity.getWindow() != null && activity.getWindow().peekDecorView() != null) {
                activity.recreate();
            }
        }
    }
}
