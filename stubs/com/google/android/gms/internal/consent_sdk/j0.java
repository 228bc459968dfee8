/* Stand-in for the UMP SDK's null check. */
package com.google.android.gms.internal.consent_sdk;

public final class j0 {
    /** Returns value, or throws NullPointerException when it is null. */
    public static Object c(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
