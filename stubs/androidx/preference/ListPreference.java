/*
 * Stand-in for androidx.preference.ListPreference: one string value chosen from parallel arrays of
 * entries (shown) and entry values (stored). A click shows the entries in a single-choice
 * android.app.AlertDialog.
 */
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;

public final class ListPreference extends Preference {
    public CharSequence[] mEntries;
    public CharSequence[] mEntryValues;
    public String value;
    /** The dialog of the last click, for tests. */
    public AlertDialog dialog;

    public ListPreference(Context context) {
        super(context);
    }

    public void setEntries(CharSequence[] entries) {
        mEntries = entries;
        notifyChanged();
    }

    public CharSequence[] getEntryValues() {
        return mEntryValues;
    }

    public void setEntryValues(CharSequence[] entryValues) {
        mEntryValues = entryValues;
        notifyChanged();
    }

    public String getValue() {
        return value;
    }

    /** Stores the value and shows it in the row. */
    public void setValue(String value) {
        // This persists and notifies every time, while the real setValue skips both when the value
        // has not changed.
        this.value = value;
        persistString(value);
        notifyChanged();
    }

    public void setValueIndex(int index) {
        // There is no null check here; the real method does nothing while the entry values are
        // unset.
        setValue(mEntryValues[index].toString());
    }

    /** The index of the value in the entry values, or -1. */
    public int findIndexOfValue(String value) {
        if (value != null && mEntryValues != null) {
            for (int i = 0; i < mEntryValues.length; i++) {
                if (value.equals(mEntryValues[i].toString())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The entry shown for the current value, or null when the value is not among the entry values. */
    public CharSequence getEntry() {
        int index = findIndexOfValue(value);
        return index >= 0 && mEntries != null && index < mEntries.length ? mEntries[index] : null;
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        value = getPersistedString((String) defaultValue);
    }

    /** Shows the entries with the current value checked; a choice is stored if the change listener accepts it. */
    @Override
    protected void onClick() {
        // This is a plain AlertDialog; the real onClick has the PreferenceManager show a dialog
        // fragment.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(mEntries, findIndexOfValue(value), (d, which) -> {
                    d.dismiss();
                    String chosen = mEntryValues[which].toString();
                    if (callChangeListener(chosen)) {
                        setValue(chosen);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }
}
