/* Stand-in for the UMP SDK's ConsentForm.OnConsentFormDismissedListener. */
package app.consent;

import com.google.android.ump.FormError;

public interface ConsentFormListener {
    /** error is null on success. */
    void onConsentFormResult(FormError error);
}
