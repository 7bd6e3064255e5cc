/*
 * City formatter that leaves values as they are in both directions, except that null becomes an
 * empty string, so format and unformat never return null.
 */
package com.obvador.app.platform.domain.format;

import androidx.annotation.NonNull;

import javax.inject.Inject;

/**
 * The null safe formatter
 */
public class NullSafeFormatter implements CityFormatter {

    @Inject
    public NullSafeFormatter() {
    }

    @Override
    @NonNull
    public String format(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    @Override
    @NonNull
    public String unformat(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }
}
