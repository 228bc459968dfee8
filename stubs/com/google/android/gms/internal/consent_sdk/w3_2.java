/* Stand-in for the UMP SDK's (protobuf) message builder: the default and a new instance to fill. */
package com.google.android.gms.internal.consent_sdk;

public final class w3_2 {
    public final r5_2 a;
    public final r5_2 b;

    public w3_2(r5_2 defaultInstance) {
        this.a = defaultInstance;
        this.b = (r5_2) defaultInstance.f(4);
    }
}
