/* Stand-in for the Mobile Ads SDK's debug-logging flag (off). */
package com.google.android.gms.internal.ads;

public final class zzbja {
    public static final zzbgv zza = new zzbgv(Boolean.FALSE);
}
