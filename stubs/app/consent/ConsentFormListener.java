/* Stand-in for the UMP SDK's ConsentForm.OnConsentFormDismissedListener. */
package app.consent;

import app.consenterror.ConsentError;

public interface ConsentFormListener {
    /** error is null on success. */
    void onConsentFormResult(ConsentError error);
}
