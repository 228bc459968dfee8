/*
 * Bridges the banner callbacks to Firebase Analytics through AppHelpers.logSelectContent; every
 * event has the content type "Ad" and differs in its name and item id.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import app.util.AppHelpers;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the banner's load, failure and click as select_content events of content type "Ad".
 */
public final class AnalyticsAdListener extends AdListener {
    public final FirebaseAnalytics analytics;

    public AnalyticsAdListener(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onAdLoaded() {
        // Load and click share the fixed item id "Banner", so only the event name tells them
        // apart.
        AppHelpers.logSelectContent(analytics, "Banner", "Ad Loaded", "Ad");
    }

    @Override
    public final void onAdFailedToLoad(int code, String message) {
        // The item id is the error code.
        AppHelpers.logSelectContent(analytics, String.valueOf(code), "Ad Failed", "Ad");
    }

    @Override
    public final void onAdClicked() {
        AppHelpers.logSelectContent(analytics, "Banner", "Ad Clicked", "Ad");
    }
}
