package com.obvador.app.platform.presentation.addressBook.validator;

import androidx.annotation.NonNull;

import com.obvador.app.platform.presentation.addressBook.viewModel.AddressFormState;

/**
 * Checks the fields of an address form, showing each field's error.
 */
public interface AddressValidator {

    boolean validate(@NonNull AddressFormState viewModel);
}
