/*
 * Contract for checking a non-null string against a format, reporting failure through errorId.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

public interface PatternValidator {
    boolean validate(@NonNull String value, @NonNull ObservableInt errorId);
}
