/*
 * Stand-in for the UMP SDK's ConsentInformation. It answers as a user in the EEA who has not
 * consented: status 0 until an update, 2 (consent required) after it, so ads may not be requested.
 * It writes no IABTCF_ values. The static simulatedStatus (tests only) changes its answer.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import app.consent.ConsentFormListener;

import com.google.android.ump.ConsentRequestParameters;

public final class a3_2 {
    /** Status after an update: 1 not required, 2 required, 3 obtained. */
    public static int simulatedStatus = 2;

    public final d_2 b;
    /** c.c is non-null while a privacy-options form applies. */
    public final u_2 c;
    /** Lock of the status and flags. */
    public final Object e = new Object();
    /** A retry of the update is running. */
    public boolean h;
    /** Parameters of the last update request. */
    public ConsentRequestParameters i;
    private int status;
    private boolean updateCalled;

    public a3_2(d_2 loader, u_2 options) {
        this.b = loader;
        this.c = options;
    }

    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    public final int b() {
        synchronized (e) {
            return status;
        }
    }

    public final boolean canRequestAds() {
        int current = b();
        return current == 1 || current == 3;
    }

    public final void c(boolean retrying) {
        synchronized (e) {
            h = retrying;
        }
    }

    /** Whether an update has been requested. */
    public final boolean d() {
        synchronized (e) {
            return updateCalled;
        }
    }

    public final boolean e() {
        synchronized (e) {
            return h;
        }
    }

    final void setStatus(int value) {
        synchronized (e) {
            status = value;
        }
    }

    /** Updates the consent information; onSuccess runs later on the main looper (updates never fail). */
    public final void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, Runnable onSuccess, ConsentFormListener onFailure) {
        i = params;
        synchronized (e) {
            updateCalled = true;
        }
        b.c.execute(new f7_2(b, activity, params, onSuccess, onFailure, 1));
    }

    /** Shows a consent form when consent is required; the listener gets null on the main looper. */
    public final void loadAndShowConsentFormIfRequired(Activity activity, ConsentFormListener listener) {
        if (b() == 2) {
            // This form displays nothing and leaves the status at 2, whereas in the SDK,
            // completing the form records the user's choice and updates the consent status.
            new l_2((p_2) b.e.zzb()).a(activity, listener);
        } else {
            h0_2.a.post(() -> listener.onConsentFormResult(null));
        }
    }

    /** Restores the default answers and drops the component, so the next one starts at status 0. */
    public static void resetForTest() {
        simulatedStatus = 2;
        d_2.reset();
    }
}
