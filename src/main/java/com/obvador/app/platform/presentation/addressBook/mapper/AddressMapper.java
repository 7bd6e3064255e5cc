/*
 * Contract for turning a filled address form into a finished, non-null Address.
 */
package com.obvador.app.platform.presentation.addressBook.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressFormState;

public interface AddressMapper {
    @NonNull
    Address map(@NonNull AddressFormState viewModel);
}
