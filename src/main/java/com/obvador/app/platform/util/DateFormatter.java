/*
 * Converts a date string from one SimpleDateFormat pattern to another, parsing it as UTC and
 * printing it in the device's default time zone and locale. Empty input gives an empty string, and
 * identical patterns return the input untouched. Any parse or pattern error returns the input
 * unchanged. The instance method reformat delegates to the static formatDate.
 */
package com.obvador.app.platform.util;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.models.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter implements com.obvador.app.platform.presentation.base.formatter.DateFormatter {

    @Deprecated
    public static String formatDate(String date, @NonNull String input, @NonNull String output) {
        if (StringUtils.isEmpty(date)) {
            return "";
        }

        // Equal patterns skip parsing, so no UTC-to-local shift is applied; for example, input and
        // output both "HH:mm" return the time as given.
        if (input.equals(output)) {
            return date;
        }

        return reformatDate(date, input, output);
    }

    private static String reformatDate(String date, String input, String output) {
        try {
            SimpleDateFormat in = new SimpleDateFormat(input, Locale.getDefault());
            in.setTimeZone(TimeZone.getTimeZone("UTC"));

            // parse reads from the start and may ignore trailing text; a mismatch throws, and the
            // original string is returned.
            final Date dateToFormat = in.parse(date);

            SimpleDateFormat out = new SimpleDateFormat(output, Locale.getDefault());
            out.setTimeZone(TimeZone.getDefault());

            date = out.format(dateToFormat);
        } catch (final Exception e) {
            // Fail silently
        }
        return date;
    }

    @Override
    public String reformat(String date, @NonNull String input, @NonNull String output) {
        return DateFormatter.formatDate(date, input, output);
    }
}
