/*
 * Returns true for every value, null or empty included, and leaves the error id untouched, so its
 * field never shows an error.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import javax.inject.Inject;

public class AcceptAllValidatorImpl implements AcceptAllValidator {

    @Inject
    public AcceptAllValidatorImpl() {
    }

    @Override
    public boolean validate(String value, @NonNull ObservableInt errorId) {
        return true;
    }
}
