/*
 * Stand-in for the UMP SDK's consent form. Showing it displays nothing and changes no answer: on
 * the main looper it drops itself from the form manager and reports success (null) to the listener.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import app.consent.ConsentFormListener;

public final class l_2 {
    public final p_2 manager;

    public l_2(p_2 manager) {
        this.manager = manager;
    }

    public final void a(Activity activity, ConsentFormListener listener) {
        h0_2.a.post(() -> {
            manager.d.compareAndSet(this, null);
            listener.onConsentFormResult(null);
        });
    }
}
