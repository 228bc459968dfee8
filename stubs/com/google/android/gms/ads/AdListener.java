/* Stand-in for the Mobile Ads SDK's AdListener: every callback does nothing unless overridden. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    /**
     * The SDK passes one LoadAdError here instead of a code and a message.
     */
    public void onAdFailedToLoad(int code, String message) {
    }

    public void onAdClicked() {
    }

}
