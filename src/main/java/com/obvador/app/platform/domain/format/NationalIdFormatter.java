package com.obvador.app.platform.domain.format;

import androidx.annotation.NonNull;

import javax.inject.Inject;

/**
 * The national id formatter
 */
public class NationalIdFormatter implements CountryFormatter {

    @Inject
    public NationalIdFormatter() {
    }

    @Override
    @NonNull
    public String format(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("-", "");
    }

    @Override
    @NonNull
    public String unformat(String value) {
        if (value == null) {
            return "";
        }

        // 9 characters: put a dash after the first five
        if (value.length() == 9) {
            // For example, "123456789" becomes "12345-6789". An eight- or ten-character value,
            // including one that already has its dash, comes back unchanged.
            return new StringBuilder(value).insert(5, "-").toString();
        }

        return value;
    }
}
