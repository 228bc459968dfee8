/* Stand-in for the UMP SDK's (protobuf) unpaired-surrogate error of the UTF-8 encoder. */
package com.google.android.gms.internal.consent_sdk;

public final class x6_2 extends IllegalArgumentException {
    public x6_2(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
