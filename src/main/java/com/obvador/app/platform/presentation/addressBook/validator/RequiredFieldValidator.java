/*
 * Contract for a required-value check on one string, with its error id written to errorId.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

public interface RequiredFieldValidator {
    boolean validate(String value, @NonNull ObservableInt errorId);
}
