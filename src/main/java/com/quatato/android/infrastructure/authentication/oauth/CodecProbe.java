package com.quatato.android.infrastructure.authentication.oauth;

public class CodecProbe {
    /**
     * Checks for the legacy commons-codec class and returns true if it is absent.
     *
     * @return true if commons codec no longer includes the a class.
     */
    public static boolean isLegacyCodecAbsent() {
        try {
            // getMethod throws instead of returning null: found gives false, a thrown exception
            // gives true.
            return org.apache.commons.codec.binary.Base64.class.getMethod("a", byte[].class) == null;
        } catch (final Exception e) {/* explicit do nothing */}
        return true;
    }
}
