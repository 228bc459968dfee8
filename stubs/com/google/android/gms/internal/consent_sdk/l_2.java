/*
 * Stand-in for the UMP SDK's consent form. Showing it displays nothing: on the main looper it sets
 * a3_2.simulatedFormStatus (when >= 0) as the new status, drops itself from the form manager and
 * reports success (null) to the listener.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import app.consent.ConsentFormListener;

public final class l_2 {
    public final p_2 manager;
    public final a3_2 info;

    public l_2(p_2 manager, a3_2 info) {
        this.manager = manager;
        this.info = info;
    }

    public final void a(Activity activity, ConsentFormListener listener) {
        h0_2.a.post(() -> {
            int status = a3_2.simulatedFormStatus;
            if (status >= 0) {
                info.setStatus(status);
            }
            manager.d.compareAndSet(this, null);
            listener.onConsentFormResult(null);
        });
    }
}
