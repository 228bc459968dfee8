/*
 * Stand-in for the UMP SDK's per-application component: builds and hands out the single consent
 * information (h) and privacy-options form manager (e) of an application.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executor;

public final class d_2 {
    private static d_2 instance;

    public final Application a;
    /** Runs consent information updates (posts them to the main looper). */
    public final Executor c;
    /** Provider of the single p_2. */
    public final c7_2 e;
    /** Provider of the single a3_2. */
    public final c7_2 h;

    private d_2(Application application) {
        this.a = application;
        this.c = h0_2.b;
        this.e = new e7_2(new z5_2(new c_2(application), 3).zzb());
        u_2 options = (u_2) new z5_2(new e7_2(application), 4).zzb();
        this.h = new e7_2(new a3_2(this, options));
    }

    /** The component of the context's application; a new application gets a new one. */
    public static synchronized d_2 e(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.a != application) {
            instance = new d_2(application);
        }
        return instance;
    }

    static synchronized void reset() {
        instance = null;
    }
}
