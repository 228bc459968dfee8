/* Stand-in for the UMP SDK's privacy-options form manager: holds the loaded form, if any. */
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class p_2 {
    public final c_2 a;
    /** Runs the form reloads. */
    public final Executor b;
    /** The loaded privacy-options form, or null. */
    public final AtomicReference<l_2> d = new AtomicReference<>();

    public p_2(c_2 application, g0_2 executor) {
        this.a = application;
        this.b = executor;
    }
}
