/*
 * Declares two boolean phone checks, one on masked text and one on a required country value, each
 * also receiving two ObservableInt holders.
 */
package com.obvador.app.platform.presentation.validation.phone;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

public interface PhoneValidator {
    boolean validate(String maskText, @NonNull ObservableInt intervale,
                     @NonNull ObservableInt posicionesAreaCode);

    boolean validateRequired(String pais, @NonNull ObservableInt intervale,
                             @NonNull ObservableInt posicionesAreaCode);
}
