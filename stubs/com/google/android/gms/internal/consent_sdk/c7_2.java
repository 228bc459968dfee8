/* Stand-in for the UMP SDK's provider interface: hands out one object. */
package com.google.android.gms.internal.consent_sdk;

public interface c7_2 {
    Object zzb();
}
