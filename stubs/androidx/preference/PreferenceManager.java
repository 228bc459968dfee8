/*
 * Stand-in for androidx.preference.PreferenceManager: names the default preferences file, and for a
 * settings screen holds its preference tree and the editor its preferences write through.
 */
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public final Context context;
    /** While set, getEditor returns one shared editor that the caller applies once. */
    public boolean noCommit;
    /** The shared editor, created by the first getEditor call while noCommit is set. */
    public SharedPreferences.Editor editor;
    public PreferenceScreen preferenceScreen;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    /** The default preferences file: the package name followed by "_preferences". */
    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    /** The shared editor while noCommit is set, else a fresh one for applyEditor. */
    public SharedPreferences.Editor getEditor() {
        if (noCommit) {
            if (editor == null) {
                editor = getSharedPreferences().edit();
            }
            return editor;
        }
        return getSharedPreferences().edit();
    }

    /** Applies an editor from getEditor at once, unless noCommit is set. */
    public void applyEditor(SharedPreferences.Editor editor) {
        if (!noCommit) {
            editor.apply();
        }
    }
}
