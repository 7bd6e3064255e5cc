package com.obvador.app.platform.presentation.validation.phone;

import androidx.annotation.NonNull;
import androidx.databinding.m;

/**
 * Both checks take one string plus the same pair of non-null m arguments.
 */
public interface PhoneValidator {
    boolean matchesPhoneNumberFormat(String maskText, @NonNull m intervale,
                                     @NonNull m posicionesAreaCode);

    boolean matchesPhoneNumber(String pais, @NonNull m intervale,
                               @NonNull m posicionesAreaCode);
}
