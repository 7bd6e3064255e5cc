/*
 * Contract for merging edited form values into an existing Address, returning a new non-null
 * Address.
 */
package com.obvador.app.platform.presentation.addressBook.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressFormState;

public interface AddressUpdateMapper {
    @NonNull
    Address merge(@NonNull AddressFormState viewModel, @NonNull Address address);
}
