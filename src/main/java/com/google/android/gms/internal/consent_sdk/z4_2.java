/*
 * Message type with three int fields, registered with r5_2 under its default instance zzb. f
 * dispatches on i - 1 to return a flag byte, a k6_2 field description, a new instance, a w3_2 over
 * zzb, or zzb itself.
 */
package com.google.android.gms.internal.consent_sdk;

public final class z4_2 extends r5_2 {
    private static final z4_2 zzb = new z4_2();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        r5_2.l(z4_2.class, zzb);
    }

    @Override
    public final Object f(int i) {
        int op = i - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            return new k6_2(zzb, "", new Object[]{"", "", n4_2.E, "", n4_2.F});
        }
        if (op == 3) {
            return new z4_2();
        }
        if (op == 4) {
            return new w3_2(zzb);
        }
        if (op == 5) {
            return zzb;
        }
        throw null;
    }
}
