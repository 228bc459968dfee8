/* Stand-in for the UMP SDK's instance factory: always hands out the object it was given. */
package com.google.android.gms.internal.consent_sdk;

public final class e7_2 implements d7_2 {
    private final Object instance;

    public e7_2(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object zzb() {
        return instance;
    }
}
