/* Stand-in for the UMP SDK's application holder. */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class c_2 {
    public final Application a;

    public c_2(Application application) {
        this.a = application;
    }
}
