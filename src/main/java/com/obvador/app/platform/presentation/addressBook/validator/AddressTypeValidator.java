/*
 * Checks a selected Country, returning whether it is acceptable and writing any error message id
 * into errorId.
 */
package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.domain.models.Country;

public interface AddressTypeValidator {

    boolean validate(@NonNull Country addressType, @NonNull ObservableInt errorId);
}
