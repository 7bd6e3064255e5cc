/*
 * A FormatValidator that accepts any value, null or empty included, and never changes the error
 * holder it is given.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import javax.inject.Inject;

public class AcceptAllFormatValidator implements FormatValidator {

    @Inject
    public AcceptAllFormatValidator() {
    }

    @Override
    public boolean validate(String value, @NonNull ObservableInt errorId) {
        return true;
    }
}
