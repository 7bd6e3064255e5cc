/*
 * Produces an updated Address by filling a builder from the edited form and then copying the
 * identifiers of the existing address onto it before build.
 */
package com.obvador.app.platform.presentation.addressBook.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.mapper.Mapper;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressFormState;

import javax.inject.Inject;

public class AddressUpdateMapperImpl implements AddressUpdateMapper {

    private final Mapper<Address.Builder, AddressFormState> mapper;

    @Inject
    public AddressUpdateMapperImpl(Mapper<Address.Builder, AddressFormState> mapper) {
        this.mapper = mapper;
    }

    @NonNull
    @Override
    public Address merge(@NonNull AddressFormState viewModel, @NonNull Address address) {
        Address.Builder builder = mapper.map(viewModel);

        // The external id is copied only when present, so a missing one leaves the builder's value
        // unset.
        if (address.getExternalAddressId() != null) {
            builder.setExternalAddressId(address.getExternalAddressId());
        }

        // The address id is always copied, so the result keeps the same address id as the one
        // being edited.
        return builder.setAddressId(address.getAddressId()).build();
    }

}
