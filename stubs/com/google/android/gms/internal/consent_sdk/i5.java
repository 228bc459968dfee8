/* Stand-in for the UMP SDK's (protobuf) class whose static value other classes read to initialize it. */
package com.google.android.gms.internal.consent_sdk;

public final class i5 {
    public static int a;
}
