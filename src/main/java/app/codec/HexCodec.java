/*
 * Holds the sixteen lowercase hexadecimal digit characters as UTF-8 bytes, so a value from 0 to 15
 * indexes its digit.
 */
package app.codec;

import kotlin.text.Charsets;

public abstract class HexCodec {
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        bytes.getClass();
        HEX_DIGITS = bytes;
    }
}
