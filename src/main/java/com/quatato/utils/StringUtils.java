package com.quatato.utils;

/**
 * String checks the SDK shares.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean areEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * An interaction path as responses are kept under it: trimmed, starting with "/", without a
     * trailing "/". Null or blank gives null.
     */
    public static String sanitize(String path) {
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        String result = path.trim();
        if (!result.startsWith("/")) {
            result = "/" + result;
        }
        while (result.length() > 1 && result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
