/*
 * Stand-in for androidx.preference.Preference: one setting with a key, title, summary and value
 * kept in the default shared preferences file. Once bound it owns one row of the settings list (a
 * clickable LinearLayout tagged with its key); changes to it update that row.
 */
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {

    /** Called before a new value is stored; returning false keeps the old value. */
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    /** Called when the row is clicked; returning true skips the preference's own click action. */
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    /** Computes the summary shown in place of the text set with setSummary. */
    public interface SummaryProvider {
        CharSequence provideSummary(Preference preference);
    }

    public final Context context;
    public String key;
    public CharSequence title;
    public CharSequence summary;
    public Object defaultValue;
    public boolean persistent = true;
    public boolean visible = true;
    public SummaryProvider mSummaryProvider;
    public OnPreferenceChangeListener changeListener;
    public OnPreferenceClickListener clickListener;
    /** Set by onAttachedToHierarchy. */
    public PreferenceManager preferenceManager;
    public PreferenceGroup parent;
    /** The row showing this preference, null while unbound. */
    public LinearLayout row;

    public Preference(Context context) {
        this.context = context;
    }

    public String getKey() {
        return key;
    }

    /** The provider's summary when a provider is set, else the text set with setSummary. */
    public CharSequence getSummary() {
        if (mSummaryProvider != null) {
            return mSummaryProvider.provideSummary(this);
        }
        return summary;
    }

    /**
     * Stores the text even while a summary provider is set, where the library throws
     * IllegalStateException; getSummary keeps returning the provider's text here.
     */
    public void setSummary(CharSequence summary) {
        this.summary = summary;
        notifyChanged();
    }

    public void setSummaryProvider(SummaryProvider provider) {
        mSummaryProvider = provider;
        notifyChanged();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyChanged();
    }

    /** Visible itself and in every enclosing group. */
    public boolean isShown() {
        return visible && (parent == null || parent.isShown());
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        changeListener = listener;
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        clickListener = listener;
    }

    /** Asks the change listener about a new value; true when there is none. */
    public boolean callChangeListener(Object newValue) {
        return changeListener == null || changeListener.onPreferenceChange(this, newValue);
    }

    /** Runs the click listener, and the preference's own click action unless the listener returned true. */
    public void performClick() {
        // Asks the click listener before onClick, and a true result skips onClick; the library
        // runs onClick first and the listener after it, and does nothing at all while the
        // preference is disabled or not selectable.
        if (clickListener != null && clickListener.onPreferenceClick(this)) {
            return;
        }
        onClick();
    }

    /** The preference's own click action; a plain Preference has none. */
    protected void onClick() {
    }

    /** Reads the default value from the android:defaultValue attribute at index. */
    public Object onGetDefaultValue(TypedArray a, int index) {
        // Returns the attribute's string, while the library's plain Preference returns null. So a
        // plain Preference inflated with android:defaultValue gets a default here, which
        // onAttachedToHierarchy writes to the preferences file.
        return a.getString(index);
    }

    /**
     * Joins the hierarchy of the manager. A persistent key with no stored value gets the default
     * value written through the manager's editor; then the preference takes its initial value.
     */
    public void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
        if (shouldPersist() && defaultValue != null && !getSharedPreferences().contains(key)) {
            SharedPreferences.Editor editor = preferenceManager.getEditor();
            if (defaultValue instanceof Boolean) {
                editor.putBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                editor.putInt(key, (Integer) defaultValue);
            } else {
                editor.putString(key, defaultValue.toString());
            }
            preferenceManager.applyEditor(editor);
        }
        onSetInitialValue(defaultValue);
    }

    /** Takes the stored value, or the default when none is stored yet. */
    protected void onSetInitialValue(Object defaultValue) {
    }

    public void onDetached() {
        row = null;
    }

    public SharedPreferences getSharedPreferences() {
        return preferenceManager == null ? null : preferenceManager.getSharedPreferences();
    }

    public boolean shouldPersist() {
        return preferenceManager != null && persistent && key != null;
    }

    public boolean persistString(String value) {
        if (!shouldPersist()) {
            return false;
        }
        // Writes even when the same value is already stored, as do persistInt and persistBoolean;
        // the library skips the write in that case and still returns true.
        SharedPreferences.Editor editor = preferenceManager.getEditor();
        editor.putString(key, value);
        preferenceManager.applyEditor(editor);
        return true;
    }

    public boolean persistInt(int value) {
        if (!shouldPersist()) {
            return false;
        }
        SharedPreferences.Editor editor = preferenceManager.getEditor();
        editor.putInt(key, value);
        preferenceManager.applyEditor(editor);
        return true;
    }

    public boolean persistBoolean(boolean value) {
        if (!shouldPersist()) {
            return false;
        }
        SharedPreferences.Editor editor = preferenceManager.getEditor();
        editor.putBoolean(key, value);
        preferenceManager.applyEditor(editor);
        return true;
    }

    public String getPersistedString(String defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getString(key, defaultReturnValue) : defaultReturnValue;
    }

    public int getPersistedInt(int defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getInt(key, defaultReturnValue) : defaultReturnValue;
    }

    public boolean getPersistedBoolean(boolean defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getBoolean(key, defaultReturnValue) : defaultReturnValue;
    }

    /** Shows the current state in the row, if the preference is bound. */
    public void notifyChanged() {
        if (row != null) {
            bindRow(row);
        }
    }

    /**
     * Builds this preference's row: a clickable LinearLayout tagged with the key, holding the
     * title (android.R.id.title) and summary (android.R.id.summary). A click runs performClick.
     */
    public LinearLayout createRow(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout rowView = new LinearLayout(context);
        rowView.setOrientation(LinearLayout.HORIZONTAL);
        rowView.setPadding(padding, padding / 2, padding, padding / 2);
        rowView.setTag(key);
        rowView.setClickable(true);
        rowView.setOnClickListener(v -> performClick());

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        texts.addView(titleView);
        TextView summaryView = new TextView(context);
        summaryView.setId(android.R.id.summary);
        texts.addView(summaryView);
        rowView.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return rowView;
    }

    /** Fills the row with the title, summary and visibility; subclasses add their widget's state. */
    public void bindRow(LinearLayout rowView) {
        TextView titleView = rowView.findViewById(android.R.id.title);
        titleView.setText(title);
        TextView summaryView = rowView.findViewById(android.R.id.summary);
        CharSequence text = getSummary();
        summaryView.setText(text);
        summaryView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        rowView.setVisibility(isShown() ? View.VISIBLE : View.GONE);
    }
}
