/* Stand-in for the UMP SDK's (protobuf) message schema. */
package com.google.android.gms.internal.consent_sdk;

import java.io.IOException;

public interface l6_2 {
    int serializedSize(Object message);

    /** Writes the message's fields through the writer. */
    void d(Object message, z5_2 writer) throws IOException;
}
