/*
 * Static helpers for null-tolerant string checks, plus an email test that uses the same expression
 * AnalyticsEvent keeps privately.
 */
package com.obvador.app.platform.domain.models;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class StringUtils {

    public static final Pattern EMAIL_PATTERN = Pattern.compile(".*[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}.*");

    public static boolean isEmail(String label){
        return label!=null && EMAIL_PATTERN.matcher(label).matches();
    }

    @NotNull
    public static String nullIfEmpty(String message) {
        // Returns "" for null, for empty text, or for "null" in any letter case, so "NULL" becomes
        // "" while " null" with a leading space is kept.
        if (isEmpty(message) || message.toLowerCase().equals("null")) {
            return "";
        }
        return message;
    }

    @NotNull
    public static String orEmpty(String label){
        return label != null ? label : "";
    }

    public static boolean isBlank(CharSequence cs) {
        // Unlike isEmpty, whitespace-only text counts here: "  " is blank but not empty.
        return cs == null || cs.toString().trim().length() == 0;
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

}
