/*
 * Builds a new Address from form state. The injected mapper fills an Address.Builder from the
 * form, and this class only calls build on it, adding no fields of its own.
 */
package com.obvador.app.platform.presentation.addressBook.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.mapper.Mapper;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressFormState;

import javax.inject.Inject;

public class AddressMapperImpl implements AddressMapper {

    private final Mapper<Address.Builder, AddressFormState> mapper;

    @Inject
    public AddressMapperImpl(Mapper<Address.Builder, AddressFormState> mapper) {
        this.mapper = mapper;
    }

    @NonNull
    @Override
    public Address map(@NonNull AddressFormState viewModel) {
        // A fresh builder comes from each map call, so repeated calls never share builder state.
        return mapper.map(viewModel).build();
    }
}
