/* Stand-in for the UMP SDK's (protobuf) internal constants: the UTF-8 charset. */
package com.google.android.gms.internal.consent_sdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class v5_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
