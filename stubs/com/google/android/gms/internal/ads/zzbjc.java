/* Stand-in for the Mobile Ads SDK's background-initialization flags (off). */
package com.google.android.gms.internal.ads;

public final class zzbjc {
    public static final zzbgv zza = new zzbgv(Boolean.FALSE);
    public static final zzbgv zzb = new zzbgv(Boolean.FALSE);
}
