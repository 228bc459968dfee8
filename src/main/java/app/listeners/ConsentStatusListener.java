/*
 * Handles the result of the consent form. It logs any form error, loads the banner ad if the
 * consent information now allows ad requests, and has the activity apply the consent status. It
 * then passes one AdvertisingStatus to the callback supplied at construction.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import app.ads.AdvertisingStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import app.consent.ConsentFormListener;
import com.google.android.ump.FormError;
import app.privacy.ConsentChecks;

import app.privacy.UmpManager;

import kotlin.jvm.functions.Function1;

import com.renlanex.android.wordcounter.ui.MainActivity;

public final class ConsentStatusListener implements ConsentFormListener {

    public final MainActivity activity;
    public final Function1 callback;

    public ConsentStatusListener(MainActivity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormResult(FormError error) {
        // A form error is only logged, and every step below still runs.
        if (error != null) {
            int flag = MainActivity.DEFAULT_FLAG;
            Log.d("UserMessagingPlatform", error.code + ": " + error.message);
        }

        UmpManager consentHelper = activity.consentManager;
        // Ad loading depends only on canRequestAds, so an erroring form still leads to a load when
        // consent already allows it.
        if (consentHelper.consentInformation.canRequestAds()) {
            AdView adView = activity.adView;
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adView.loadAd(new AdRequest(requestBuilder));
        }


        activity.applyConsentStatus();


        Context appContext;
        appContext = activity.getApplicationContext();

        boolean restrictAds = ConsentChecks.canShowAds(appContext);

        Context appContext2;
        appContext2 = activity.getApplicationContext();

        boolean hasPersonalizedConsent = ConsentChecks.canShowPersonalizedAds(appContext2);


        // Personalized consent takes priority: PERSONALIZED when canShowPersonalizedAds is true,
        // otherwise NON_PERSONALIZED when canShowAds is true, otherwise DISABLED.
        AdvertisingStatus consentStatus;

        if (hasPersonalizedConsent) {
            consentStatus = AdvertisingStatus.PERSONALIZED;
        } else if (restrictAds) {
            consentStatus = AdvertisingStatus.NON_PERSONALIZED;
        } else {
            consentStatus = AdvertisingStatus.DISABLED;
        }

        callback.invoke(consentStatus);
    }
}
