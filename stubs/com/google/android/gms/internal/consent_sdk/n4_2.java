/*
 * Stand-in for the UMP SDK's (protobuf) message-info factories. M handles generated messages
 * (r5_2 subclasses); the others handle nothing. E and F also serve as marker objects in message info.
 */
package com.google.android.gms.internal.consent_sdk;

public final class n4_2 implements d6_2 {
    public static final n4_2 M = new n4_2(0);
    public static final n4_2 E = new n4_2(1);
    public static final n4_2 F = new n4_2(2);

    public final int kind;

    public n4_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean zzc(Class cls) {
        return kind == 0 && r5_2.class.isAssignableFrom(cls);
    }

    @Override
    public final k6_2 zzb(Class cls) {
        if (kind == 0) {
            return (k6_2) r5_2.defaultFor(cls).f(3);
        }
        throw new IllegalStateException("This should never be called.");
    }
}
