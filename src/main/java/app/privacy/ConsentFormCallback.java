/*
 * Runs when the consent form flow ends, with or without an error: it records whether consent rules
 * apply, starts the ads SDK if requests are allowed, and then refreshes the app's consent state.
 * Receiver and kind are fixed at construction.
 */
package app.privacy;

import android.content.Context;
import android.util.Log;

import app.consent.ConsentFormListener;
import com.google.android.ump.FormError;

import com.renlanex.android.wordcounter.R;
import com.renlanex.android.wordcounter.ui.MainActivity;

import androidx.preference.PreferenceManager;

/**
 * Consent form result handler picked by kind. Kind 6 (receiver MainActivity) ends the consent
 * request started in onCreate.
 */
public final class ConsentFormCallback implements ConsentFormListener {
    public final Object receiver;
    public final int kind;

    public ConsentFormCallback(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void onConsentFormResult(FormError error) {
        switch (kind) {
            case 6: {
                MainActivity activity = (MainActivity) receiver;
                // An error is only logged; the rest runs on the current consent state.
                if (error != null) {
                    Log.w("UserMessagingPlatform", error.code + ": " + error.message);
                }
                int status = activity.consentManager.consentInformation.b();
                // A known status tells whether consent applies: 2 (required) and 3 (obtained) mean
                // the user is in the EEA. Settings shows the advertising entry from this flag.
                if (status != 0) {
                    Context context = activity.getApplicationContext();
                    // commit writes synchronously, so the flag is stored before the ads and
                    // consent steps below run.
                    context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean(context.getString(R.string.pref_is_geography_eea), status == 2 || status == 3)
                            .commit();
                }
                // Ads start only when canRequestAds allows; applyConsentStatus runs either way, so
                // the app also updates when ads stay off.
                if (activity.consentManager.consentInformation.canRequestAds()) {
                    activity.initializeMobileAds();
                }
                activity.applyConsentStatus();
                return;
            }
            default:
                // Any other kind fails when the form result arrives, not when the callback is
                // created.
                throw new IllegalStateException("Unknown consent callback kind " + kind);
        }
    }
}
