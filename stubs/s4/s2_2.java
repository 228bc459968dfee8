/* Stand-in for the Mobile Ads SDK's ad preloader of one format: keeps its settings, loads nothing. */
package s4;

import android.content.Context;

import k4.b_2;

public final class s2_2 {
    public final Context context;
    public final b_2 format;

    public s2_2(Context context, b_2 format) {
        this.context = context;
        this.format = format;
    }
}
