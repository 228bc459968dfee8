/*
 * Wraps the two-step consent flow: request first refreshes the consent information, and only when
 * that succeeds loads the form and shows it if needed. Success and failure both end in the same
 * done listener. The static field shares one manager across callers.
 */
package app.privacy;

import android.app.Activity;
import android.content.Context;

import app.consent.ConsentFormListener;

import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.gms.internal.consent_sdk.d_2;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Single holder of the consent information. request() updates it and shows the consent form when
 * one is required.
 */
public final class UmpManager {
    /** The single manager, created by MainActivity under the Companion lock. */
    public static volatile UmpManager instance;
    /** Lock of instance. */
    public static final Object Companion = new Object();

    /** The same object MainActivity.requestConsentInfo reads from the consent component. */
    public final a3_2 consentInformation;

    public UmpManager(Context context) {
        // The consent information is resolved once, in the constructor; every request reuses it.
        this.consentInformation = (a3_2) d_2.e(context).h.zzb();
    }

    /**
     * Updates the consent information, then shows the consent form if required. done is called
     * once on the main thread, with null or the error.
     */
    public final void request(Activity activity, ConsentFormListener done) {
        // done is passed both as the form's result listener and as the update's failure listener,
        // so either path ends in it.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters(),
                () -> consentInformation.loadAndShowConsentFormIfRequired(activity, done),
                done);
    }

    /** Drops the single manager and resets the consent stand-in (tests only). */
    public static void resetForTest() {
        // Clearing instance lets the next creation build a new manager.
        instance = null;
        a3_2.resetForTest();
    }
}
