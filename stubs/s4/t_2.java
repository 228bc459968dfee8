/* Stand-in for the Mobile Ads SDK's client singleton holding the flag reader. */
package s4;

import com.google.android.gms.internal.ads.zzbhe;

public final class t_2 {
    public static final t_2 e = new t_2();

    public final zzbhe c = new zzbhe();
}
