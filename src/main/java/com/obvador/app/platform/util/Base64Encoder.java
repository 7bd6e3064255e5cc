/*
 * Encodes a string's US-ASCII bytes by turning each group of three bytes into four output bytes,
 * each picked by a 6-bit index into a fixed table. encode feeds encodeToString, which passes the
 * whole array to encodeBytes. encodeBytes checks the range, sizes the output and calls encodeBlock
 * once per group, padding a shorter final group with the byte 61. The output bytes are read back
 * into a String as US-ASCII.
 */
package com.obvador.app.platform.util;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class Base64Encoder implements StringEncoder {


    /**
     * Writes four bytes at destinationIndex from numSigBytes source bytes (1 to 3) starting at
     * sourceIndex; any other count leaves the destination unchanged. Callers must leave four free
     * slots.
     */
    private static byte[] encodeBlock(byte[] sourceArray, int sourceIndex, int numSigBytes, byte[] destinationArray, int destinationIndex) {

        // Sixty-four entries indexed by 6-bit values 0 to 63; the packed value below is at most 24
        // bits wide, so every lookup stays in bounds.
        byte[] ALPHABET = new byte[]{(byte) 65, (byte) 66, (byte) 67, (byte) 68, (byte) 69, (byte) 70, (byte) 71, (byte) 72, (byte) 73, (byte) 74, (byte) 75, (byte) 76, (byte) 77, (byte) 78, (byte) 79, (byte) 80, (byte) 81, (byte) 82, (byte) 83, (byte) 84, (byte) 85, (byte) 86, (byte) 87, (byte) 88, (byte) 89, (byte) 90, (byte) 97, (byte) 98, (byte) 99, (byte) 100, (byte) 101, (byte) 102, (byte) 103, (byte) 104, (byte) 105, (byte) 106, (byte) 107, (byte) 108, (byte) 109, (byte) 110, (byte) 111, (byte) 112, (byte) 113, (byte) 114, (byte) 115, (byte) 116, (byte) 117, (byte) 118, (byte) 119, (byte) 120, (byte) 121, (byte) 122, (byte) 48, (byte) 49, (byte) 50, (byte) 51, (byte) 52, (byte) 53, (byte) 54, (byte) 55, (byte) 56, (byte) 57, (byte) 43, (byte) 47};

        // Packs up to three bytes into the low 24 bits, first byte highest. Shifting left by 24
        // and then unsigned right avoids sign extension, so byte -1 contributes 0xFF. Example:
        // bytes 1, 2, 3 give 0x010203.
        int inBuff = (numSigBytes > 0 ? (sourceArray[sourceIndex] << 24) >>> 8 : 0) | (numSigBytes > 1 ? (sourceArray[sourceIndex + 1] << 24) >>> 16 : 0) | (numSigBytes > 2 ? (sourceArray[sourceIndex + 2] << 24) >>> 24 : 0);
        switch (numSigBytes) {
            case 1:
                // One input byte fills only the first two 6-bit groups, so the last two slots get
                // the padding byte.
                destinationArray[destinationIndex] = ALPHABET[(inBuff >>> 18)];
                destinationArray[destinationIndex + 1] = ALPHABET[(inBuff >>> 12) & 63];
                destinationArray[destinationIndex + 2] = (byte) 61;
                destinationArray[destinationIndex + 3] = (byte) 61;
                return destinationArray;
            case 2:
                // Two input bytes fill three 6-bit groups, leaving one padding slot.
                destinationArray[destinationIndex] = ALPHABET[(inBuff >>> 18)];
                destinationArray[destinationIndex + 1] = ALPHABET[(inBuff >>> 12) & 63];
                destinationArray[destinationIndex + 2] = ALPHABET[(inBuff >>> 6) & 63];
                destinationArray[destinationIndex + 3] = (byte) 61;
                return destinationArray;
            case 3:
                destinationArray[destinationIndex] = ALPHABET[(inBuff >>> 18)];
                destinationArray[destinationIndex + 1] = ALPHABET[(inBuff >>> 12) & 63];
                destinationArray[destinationIndex + 2] = ALPHABET[(inBuff >>> 6) & 63];
                destinationArray[destinationIndex + 3] = ALPHABET[inBuff & 63];
                return destinationArray;
            default:
                return destinationArray;
        }
    }

    private String encodeToString(byte[] source) {
        return encodeToStringRange(source, 0, source.length);
    }

    private String encodeToStringRange(byte[] source, int offset, int length) {
        byte[] encoded = encodeBytes(source, offset, length);
        try {
            return new String(encoded, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            return new String(encoded);
        }
    }

    private byte[] encodeBytes(byte[] source, int offset, int length) {
        // The checks run in this order, and an offset plus length past the array end is rejected
        // before any buffer is allocated.
        if (source == null) {
            throw new NullPointerException("Cannot serialize a null array.");
        } else if (offset < 0) {
            throw new IllegalArgumentException("Cannot have negative offset: " + offset);
        } else if (length < 0) {
            throw new IllegalArgumentException("Cannot have length offset: " + length);
        } else if (offset + length > source.length) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Cannot have offset of %d and length of %d with array of length %d", new Object[]{Integer.valueOf(offset), Integer.valueOf(length), Integer.valueOf(source.length)}));
        } else {
            // Rounds up to whole four-byte blocks; length 5 gives 1*4 + 4 = 8.
            int encLen = (length / 3) * 4 + (length % 3 > 0 ? 4 : 0);
            byte[] outBuff = new byte[encLen];
            // The loop handles only full three-byte groups, because each start index i satisfies i
            // + 2 < length. Example, length 5: end is 3, so there is one full group at 0 and then
            // a two-byte remainder at 3.
            int end = length - 2;
            int i = 0;
            int outIndex = 0;
            while (i < end) {
                encodeBlock(source, i + offset, 3, outBuff, outIndex);
                i += 3;
                outIndex += 4;
            }
            // A remainder of one or two bytes gets a single padded block.
            if (i < length) {
                encodeBlock(source, i + offset, length - i, outBuff, outIndex);
                outIndex += 4;
            }
            // For length 5, outIndex ends at 8, equal to the buffer size, so the buffer is
            // returned without copying.
            if (outIndex > outBuff.length - 1) {
                return outBuff;
            }
            byte[] out = new byte[outIndex];
            System.arraycopy(outBuff, 0, out, 0, outIndex);
            return out;
        }
    }

    @NotNull
    @Override
    public String encode(@NotNull String toEncode) {
        byte[] bytes;
        try {
            // The same charset as the output decoding; every Java platform must support US-ASCII.
            bytes = toEncode.getBytes("US-ASCII");
        } catch (UnsupportedEncodingException e) {
            bytes = toEncode.getBytes();
        }
        return encodeToString(bytes);
    }
}
