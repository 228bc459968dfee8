/* Stand-in for the Mobile Ads SDK's flag registry: flags keep their default values. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbhe {
    public static final zzbgv zzmE = new zzbgv(Boolean.FALSE);

    /** Loads the flags; the stand-in has none to load. */
    public static void zza(Context context) {
    }

    public Object zzd(zzbgv flag) {
        return flag.zze();
    }
}
