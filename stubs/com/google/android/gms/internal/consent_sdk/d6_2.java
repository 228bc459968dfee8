/* Stand-in for the UMP SDK's (protobuf) message-info factory. */
package com.google.android.gms.internal.consent_sdk;

public interface d6_2 {
    /** Whether this factory handles cls. */
    boolean zzc(Class cls);

    /** Message info of cls. */
    k6_2 zzb(Class cls);
}
