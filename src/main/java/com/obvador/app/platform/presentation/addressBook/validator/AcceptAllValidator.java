/*
 * Checks one text value, returning whether it passes and using errorId for its error.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

public interface AcceptAllValidator {
    boolean validate(String value, @NonNull ObservableInt errorId);
}
