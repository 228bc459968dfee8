/*
 * Stand-in for the UMP SDK's privacy-options state: c holds a value while a privacy-options form
 * applies to the user, null otherwise.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class u_2 {
    public final Application a;
    public final AtomicReference<Object> c = new AtomicReference<>();

    public u_2(Application application) {
        this.a = application;
    }
}
