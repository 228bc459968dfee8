/* Stand-in for the UMP SDK's (protobuf) coded output over a byte array. */
package com.google.android.gms.internal.consent_sdk;

import java.io.IOException;

public final class l5_2 {
    private final byte[] buffer;
    private int position;
    /** The writer using this output. */
    public Object b;

    public l5_2(byte[] buffer) {
        this.buffer = buffer;
    }

    /** Writes a field tag: the varint of field << 3 | wireType. */
    public final void x(int field, int wireType) throws IOException {
        z((field << 3) | wireType);
    }

    /** Writes value as an unsigned varint. */
    public final void z(int value) throws IOException {
        while (true) {
            if ((value & ~0x7F) == 0) {
                put((byte) value);
                return;
            }
            put((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
    }

    private void put(byte value) throws IOException {
        if (position >= buffer.length) {
            // This is a plain IOException, whereas protobuf's encoder throws its
            // OutOfSpaceException subclass.
            throw new IOException("Out of space: position " + position + ", limit " + buffer.length);
        }
        buffer[position++] = value;
    }
}
