/* Stand-in for the UMP SDK's factory interface: a provider that may build its object. */
package com.google.android.gms.internal.consent_sdk;

public interface d7_2 extends c7_2 {
}
