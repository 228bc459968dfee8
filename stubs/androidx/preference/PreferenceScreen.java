/*
 * Stand-in for androidx.preference.PreferenceScreen: the root group of the settings list. It has
 * no row of its own.
 */
package androidx.preference;

import android.content.Context;

public final class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context) {
        super(context);
    }
}
