/* Stand-in for the Mobile Ads SDK's feature flag: always its default value. */
package com.google.android.gms.internal.ads;

public final class zzbgv {
    private final Object defaultValue;

    public zzbgv(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object zze() {
        return defaultValue;
    }
}
