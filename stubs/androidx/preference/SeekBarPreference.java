/*
 * Stand-in for androidx.preference.SeekBarPreference: one int value from 0 to max, set with the
 * SeekBar in the row (android.R.id.progress) and stored when the drag ends.
 */
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class SeekBarPreference extends Preference {
    public int value;
    public int max = 100;

    public SeekBarPreference(Context context) {
        super(context);
    }

    public int getValue() {
        return value;
    }

    /** Stores the value and shows it in the row. */
    public void setValue(int value) {
        // Does not clamp to 0..max and does not skip an unchanged value; the library clamps to its
        // min and max, and only stores and redraws a value that changed.
        this.value = value;
        persistInt(value);
        notifyChanged();
    }

    public void setMax(int max) {
        // Takes any max, even one below the current value; the library raises a max below its min
        // up to the min.
        this.max = max;
        notifyChanged();
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        value = getPersistedInt(defaultValue == null ? 0 : (Integer) defaultValue);
    }

    /**
     * Puts the SeekBar (android.R.id.progress) and the value (android.R.id.text1) under the title.
     * The end of a drag stores the new value if the change listener accepts it, else the bar goes back.
     */
    @Override
    public LinearLayout createRow(Context context) {
        LinearLayout rowView = super.createRow(context);
        rowView.setOrientation(LinearLayout.VERTICAL);
        rowView.getChildAt(0).setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        SeekBar seekBar = new SeekBar(context);
        seekBar.setId(android.R.id.progress);
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView valueView = new TextView(context);
        valueView.setId(android.R.id.text1);
        bar.addView(valueView);
        rowView.addView(bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueView.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int newValue = seekBar.getProgress();
                if (newValue != value) {
                    if (callChangeListener(newValue)) {
                        setValue(newValue);
                    } else {
                        seekBar.setProgress(value);
                    }
                }
            }
        });
        return rowView;
    }

    @Override
    public void bindRow(LinearLayout rowView) {
        super.bindRow(rowView);
        SeekBar seekBar = rowView.findViewById(android.R.id.progress);
        seekBar.setMax(max);
        seekBar.setProgress(value);
        ((TextView) rowView.findViewById(android.R.id.text1)).setText(String.valueOf(value));
    }
}
