/*
 * Stand-in for androidx.preference.PreferenceCategory: a titled section of the settings list. Its
 * row is a header that does not react to clicks.
 */
package androidx.preference;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PreferenceCategory extends PreferenceGroup {
    public PreferenceCategory(Context context) {
        super(context);
    }

    @Override
    public LinearLayout createRow(Context context) {
        LinearLayout header = super.createRow(context);
        header.setOnClickListener(null);
        header.setClickable(false);
        TextView titleView = header.findViewById(android.R.id.title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(14);
        return header;
    }
}
