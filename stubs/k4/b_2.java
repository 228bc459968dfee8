/* Stand-in for the Mobile Ads SDK's AdFormat (the formats preloaded at initialization). */
package k4;

public enum b_2 {
    INTERSTITIAL,
    REWARDED,
    APP_OPEN_AD
}
