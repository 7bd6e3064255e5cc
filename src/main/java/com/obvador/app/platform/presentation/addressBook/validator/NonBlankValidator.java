/*
 * Contract for a required-text check that writes its error message id into errorId.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

public interface NonBlankValidator {
    boolean validate(String value, @NonNull ObservableInt errorId);
}
