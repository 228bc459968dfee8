/* Stand-in for the UMP SDK's retry listener: ends the retry. */
package com.google.android.gms.internal.consent_sdk;

public final class d2_2 {
    public final a3_2 info;

    public d2_2(a3_2 info) {
        this.info = info;
    }

    /** Retry succeeded. */
    public final void a() {
        info.c(false);
    }
}
