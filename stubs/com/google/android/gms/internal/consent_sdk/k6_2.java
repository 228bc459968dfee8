/* Stand-in for the UMP SDK's (protobuf) raw message info: default instance, info string and objects. */
package com.google.android.gms.internal.consent_sdk;

public final class k6_2 {
    public final Object a;
    public final String b;
    public final Object[] c;

    public k6_2(Object defaultInstance, String info, Object[] objects) {
        this.a = defaultInstance;
        this.b = info;
        this.c = objects;
    }
}
