/* Stand-in for the UMP SDK's (protobuf) message base: its size comes from its schema. */
package com.google.android.gms.internal.consent_sdk;

public abstract class g5_2 {
    /** Serialized size of this message under the schema. */
    public int b(l6_2 schema) {
        return schema.serializedSize(this);
    }
}
