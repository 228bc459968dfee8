/* Stand-in for the Mobile Ads SDK's AdFormat (the formats preloaded at initialization). */
package com.google.android.gms.ads;

/**
 * The SDK's other formats, such as BANNER and NATIVE, are missing here.
 */
public enum AdFormat {
    INTERSTITIAL,
    REWARDED,
    APP_OPEN_AD
}
