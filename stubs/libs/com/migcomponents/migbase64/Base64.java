// Stand-in for MiG Base64, written for this project (the library is not served): encoding handed on to
// java.util.Base64.
package com.migcomponents.migbase64;

public final class Base64 {

    private Base64() {
    }

    /** Standard Base64; with lineSep, a CRLF after every 76 characters. */
    public static String encodeToString(byte[] bytes, boolean lineSep) {
        java.util.Base64.Encoder encoder = lineSep
                ? java.util.Base64.getMimeEncoder(76, new byte[] {'\r', '\n'})
                : java.util.Base64.getEncoder();
        return encoder.encodeToString(bytes);
    }
}
