/* Stand-in for the UMP SDK's privacy-options error report: run() gives the listener the error of its kind. */
package com.google.android.gms.internal.consent_sdk;

import app.consent.ConsentFormListener;
import com.google.android.ump.FormError;

public final class n_2 implements Runnable {
    public final ConsentFormListener listener;
    public final int kind;

    public n_2(ConsentFormListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FormError error;
        switch (kind) {
            case 0:
                error = new FormError(1, "Consent information is unavailable");
                break;
            case 1:
                error = new FormError(3, "Privacy options form is not required");
                break;
            case 2:
                error = new FormError(3, "Consent must be gathered before privacy options can be shown");
                break;
            default:
                error = new FormError(3, "Privacy options form is not loaded");
                break;
        }
        listener.onConsentFormResult(error);
    }
}
