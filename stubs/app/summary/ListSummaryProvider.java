/*
 * Stand-in for androidx.preference.ListPreference.SimpleSummaryProvider: shows a ListPreference's
 * chosen entry as its summary, or "Not set".
 */
package app.summary;

import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

public final class ListSummaryProvider implements Preference.SummaryProvider {
    /** The shared instance, created by the first caller that needs it. */
    public static ListSummaryProvider instance;

    /** The kind is ignored. */
    public ListSummaryProvider(int kind) {
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        CharSequence entry = ((ListPreference) preference).getEntry();
        // The text is fixed English, whereas AndroidX reads its localized not_set string resource.
        return TextUtils.isEmpty(entry) ? "Not set" : entry;
    }
}
