/* Stand-in for the Mobile Ads SDK's ad preloader of one format: keeps its settings, loads nothing. */
package s4;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;

public final class s2_2 {
    public final Context context;
    public final AdFormat format;

    public s2_2(Context context, AdFormat format) {
        this.context = context;
        this.format = format;
    }
}
