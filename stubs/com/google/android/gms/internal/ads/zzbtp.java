/* Stand-in for the Mobile Ads SDK's adapter creator. */
package com.google.android.gms.internal.ads;

public final class zzbtp {
}
