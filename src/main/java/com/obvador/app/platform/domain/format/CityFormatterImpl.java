package com.obvador.app.platform.domain.format;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvador.app.platform.util.AddressFormatter;

import javax.inject.Inject;

/**
 * The phone formatter of the US address form: the app's phone number length in digits is shown
 * as "(123) 456-7890", and the digits alone are kept.
 */
public class CityFormatterImpl implements CityFormatter {

    private final Context context;

    @Inject
    public CityFormatterImpl(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public String format(String value) {
        if (value == null) {
            return "";
        }
        return AddressFormatter.formatPhoneNumber(context, value);
    }

    @Override
    @NonNull
    public String unformat(String value) {
        if (value == null) {
            return "";
        }
        return value.replaceAll("[^0-9]", "");
    }
}
