/*
 * Checks one string value and reports any failure through the given errorId holder.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

public interface FormatValidator {
    boolean validate(String value, @NonNull ObservableInt errorId);
}
