/*
 * Stand-in for androidx.preference.SwitchPreferenceCompat: one boolean value shown by a switch at
 * the end of the row. A click toggles it.
 */
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.LinearLayout;
import android.widget.Switch;

public final class SwitchPreferenceCompat extends Preference {
    public boolean checked;

    public SwitchPreferenceCompat(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }

    /** Stores the state and shows it in the row. */
    public void setChecked(boolean checked) {
        // Writes and redraws on every call, even when the state is unchanged; the library does so
        // only when the state changes or has never been set.
        this.checked = checked;
        persistBoolean(checked);
        notifyChanged();
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        checked = getPersistedBoolean(defaultValue != null && (Boolean) defaultValue);
    }

    /** Toggles the state if the change listener accepts the new one. */
    @Override
    protected void onClick() {
        boolean newValue = !checked;
        if (callChangeListener(newValue)) {
            setChecked(newValue);
        }
    }

    /** Adds the switch (android.R.id.checkbox); the row takes the clicks. */
    @Override
    public LinearLayout createRow(Context context) {
        LinearLayout rowView = super.createRow(context);
        Switch widget = new Switch(context);
        widget.setId(android.R.id.checkbox);
        widget.setClickable(false);
        widget.setFocusable(false);
        rowView.addView(widget);
        return rowView;
    }

    @Override
    public void bindRow(LinearLayout rowView) {
        super.bindRow(rowView);
        ((Switch) rowView.findViewById(android.R.id.checkbox)).setChecked(checked);
    }
}
