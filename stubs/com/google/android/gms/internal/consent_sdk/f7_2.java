/*
 * Stand-in for the UMP SDK's consent information update task. It applies a3_2.simulatedStatus
 * (marking the privacy-options form as applying and loading it when the status is 2 or 3), then
 * reports success on the main looper: kind 0 to a d2_2 callback, kind 1 to a Runnable.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentRequestParameters;

public final class f7_2 implements Runnable {
    public final d_2 loader;
    public final Activity activity;
    public final ConsentRequestParameters params;
    public final Object onSuccess;
    public final Object onFailure;
    public final int kind;

    public f7_2(d_2 loader, Activity activity, ConsentRequestParameters params, Object onSuccess, Object onFailure, int kind) {
        this.loader = loader;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public final void run() {
        a3_2 info = (a3_2) loader.h.zzb();
        int status = a3_2.simulatedStatus;
        info.setStatus(status);
        boolean formApplies = status == 2 || status == 3;
        info.c.c.set(formApplies ? Boolean.TRUE : null);
        if (formApplies) {
            p_2 forms = (p_2) loader.e.zzb();
            forms.d.compareAndSet(null, new l_2(forms));
        }
        h0_2.a.post(() -> {
            if (kind == 0) {
                ((d2_2) onSuccess).a();
            } else {
                ((Runnable) onSuccess).run();
            }
        });
    }
}
