/* Stand-in for the UMP SDK's (protobuf) unsafe-access flags: both off, so no unsafe path is used. */
package com.google.android.gms.internal.consent_sdk;

public final class w6_2 {
    public static boolean d;
    public static boolean e;
}
