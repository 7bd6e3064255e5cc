/*
 * Country formatter that changes nothing but null: format and unformat both return their input as
 * is, and turn null into an empty string, so callers always get a non-null value.
 */
package com.obvador.app.platform.domain.format;

import androidx.annotation.NonNull;

import javax.inject.Inject;

/**
 * The blank safe formatter
 */
public class BlankSafeFormatter implements CountryFormatter {

    @Inject
    public BlankSafeFormatter() {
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
