/*
 * Computes and writes the UTF-8 encoding of a Java string without building an intermediate byte
 * array. b returns the encoded byte count, and a writes the bytes into a caller-supplied range of
 * an array. Both first scan a leading run of ASCII characters quickly, then switch to a
 * per-character loop. Both reject a surrogate that does not form a valid pair by throwing x6_2
 * with an index and the string length. b counts one, two, three or four bytes per code point, the
 * same widths a writes, so b's result is the number of bytes a produces for the same string.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class y6_2 {
    static {
        if (w6_2.e && w6_2.d) {
            // reads i5 so that it is initialized
            int i = i5.a;
        }
    }

    /**
     * Returns the UTF-8 byte count of str. It starts from one byte per char and adds the extra
     * bytes each non-ASCII char needs, throwing x6_2 on a surrogate that is not part of a valid
     * pair.
     */
    public static int b(String str) {
        int length = str.length();
        int index = 0;
        // skip the leading ASCII characters, one byte each
        while (index < length && str.charAt(index) < 128) {
            index++;
        }
        // Each char is already counted once here, so the loops below add only the extra bytes. For
        // "é€" (U+00E9, U+20AC) this starts at 2, adds 1 for é and 2 for €, giving 5.
        int utf8Length = length;
        while (index < length) {
            char charAt = str.charAt(index);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 when c exceeds 127 and 0 otherwise, so a two-byte char
                // adds one byte without a branch.
                utf8Length += (127 - charAt) >>> 31;
                index++;
            } else {
                // Once a char needing three or more bytes appears, the rest of the string is
                // counted in this inner loop, and the break then ends the outer loop.
                int length2 = str.length();
                int extra = 0;
                while (index < length2) {
                    char charAt2 = str.charAt(index);
                    if (charAt2 < 2048) {
                        extra += (127 - charAt2) >>> 31;
                    } else {
                        extra += 2;
                        // A surrogate also adds 2. For a valid pair, index++ skips the low half,
                        // so the pair's two base bytes plus these 2 give the four bytes of a
                        // supplementary code point. A lone surrogate yields a code point below
                        // 65536 and throws.
                        if (charAt2 >= 55296 && charAt2 <= 57343) {
                            if (Character.codePointAt(str, index) >= 65536) {
                                index++;
                            } else {
                                throw new x6_2(index, length2);
                            }
                        }
                    }
                    index++;
                }
                utf8Length += extra;
                break;
            }
        }
        // A total below length means the int sum overflowed. The message adds 2^32 (4294967296) in
        // long arithmetic to report the count beyond Integer.MAX_VALUE.
        if (utf8Length >= length) {
            return utf8Length;
        }
        long overflowed = ((long) utf8Length) + 4294967296L;
        StringBuilder sb = new StringBuilder(54);
        sb.append("UTF-8 length does not fit in int: ");
        sb.append(overflowed);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Writes str as UTF-8 into bytes starting at offset, using at most count bytes, and returns
     * the index just past the last byte written. Throws x6_2 for a bad surrogate and
     * ArrayIndexOutOfBoundsException when the range is too small.
     */
    public static int a(String str, byte[] bytes, int offset, int count) {
        int length = str.length();
        int index = 0;
        int limit = offset + count;
        // Fast path: copies ASCII chars one byte each until a non-ASCII char or the end of the
        // range is reached.
        while (index < length) {
            int position = index + offset;
            if (position >= limit) {
                break;
            }
            char charAt = str.charAt(index);
            if (charAt >= 128) {
                break;
            }
            bytes[position] = (byte) charAt;
            index++;
        }
        // Every char was ASCII and fitted, so the end position is offset plus the char count.
        if (index == length) {
            return offset + length;
        }
        int out = offset + index;
        while (index < length) {
            char ch = str.charAt(index);
            if (ch < 128 && out < limit) {
                bytes[out] = (byte) ch;
                out++;
            } else if (ch < 2048 && out <= limit - 2) {
                // 960 is 0x3C0, and the byte cast keeps 0xC0 as the 110xxxxx lead. '?' is 63,
                // which keeps the low six bits. For 'é' (0xE9) this writes 0xC3 0xA9.
                bytes[out] = (byte) ((ch >>> 6) | 960);
                bytes[out + 1] = (byte) ((ch & '?') | 128);
                out += 2;
            } else if ((ch < 55296 || 57343 < ch) && out <= limit - 3) {
                // 480 truncates to the 0xE0 lead byte. For '€' (0x20AC) this writes 0xE2 0x82
                // 0xAC.
                bytes[out] = (byte) ((ch >>> 12) | 480);
                bytes[out + 1] = (byte) (((ch >>> 6) & 63) | 128);
                bytes[out + 2] = (byte) ((ch & '?') | 128);
                out += 3;
            } else if (out <= limit - 4) {
                int next = index + 1;
                if (next != length) {
                    char low = str.charAt(next);
                    if (Character.isSurrogatePair(ch, low)) {
                        int codePoint = Character.toCodePoint(ch, low);
                        bytes[out] = (byte) ((codePoint >>> 18) | 240);
                        bytes[out + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                        int last = out + 3;
                        bytes[out + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                        out += 4;
                        bytes[last] = (byte) ((codePoint & 63) | 128);
                        // Both halves of the pair are consumed, and continue skips the index++ at
                        // the bottom of the loop.
                        index = next + 1;
                        continue;
                    } else {
                        index = next;
                    }
                }
                // Any surrogate that does not start a valid high-low pair ends here with x6_2.
                throw new x6_2(index - 1, length);
            } else {
                // When the buffer is out of room, a malformed surrogate is still reported as x6_2,
                // so bad input is not reported as a short buffer.
                if (55296 <= ch && ch <= 57343) {
                    int next = index + 1;
                    if (next == length || !Character.isSurrogatePair(ch, str.charAt(next))) {
                        throw new x6_2(index, length);
                    }
                }
                throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
            }
            index++;
        }
        return out;
    }
}
