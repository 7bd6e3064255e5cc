/*
 * Copies an address form's current values into a new Address.Builder and leaves calling build to
 * the caller. Phone, post code, state and both default flags are set unconditionally. Names,
 * address lines and city are set only when their observable holds a non-null value. The country is
 * set only when a real one has been picked.
 */
package com.obvador.app.platform.presentation.addressBook.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.domain.models.Country;
import com.obvador.app.platform.mapper.Mapper;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressFormState;

import javax.inject.Inject;

public class AddressBuilderMapper implements Mapper<Address.Builder, AddressFormState> {

    @Inject
    public AddressBuilderMapper() {

    }

    /**
     * Reads the country currently selected in the form's country picker, which may be null or the
     * Country.EMPTY placeholder.
     */
    private Country getAddressType(@NonNull AddressFormState viewModel) {
        return viewModel.getCountryPicker().getSelectedCountry().get();
    }

    private boolean hasAddressType(@NonNull AddressFormState viewModel) {
        Country addressType = getAddressType(viewModel);

        // A picked country counts only if it is non-null and not Country.EMPTY, so a cleared
        // picker leaves the builder's country unset.
        return (addressType != null) && (!addressType.equals(Country.EMPTY));
    }

    @Override
    public Address.Builder map(@NonNull AddressFormState formState) {
        Address.Builder builder = Address.newBuilder()
                .setPhone(formState.getPhone())
                .setPostCode(formState.getPostCode())
                .setState(formState.getStatePicker().getSelectedState())
                .setDefaultShipping(formState.getDefaultShipping().get())
                .setDefaultBilling(formState.getDefaultBilling().get());

        // Each null check keeps an unset form field from overwriting the builder's own value for
        // that field.
        if (formState.getAddressName().get() != null) {
            builder.setAddressName(formState.getAddressName().get());
        }

        if (formState.getFirstName().get() != null) {
            builder.setFirstName(formState.getFirstName().get());
        }

        if (formState.getLastName().get() != null) {
            builder.setLastName(formState.getLastName().get());
        }

        if (formState.getAddressLine1().get() != null) {
            builder.setAddress1(formState.getAddressLine1().get());
        }

        if (formState.getAddressLine2().get() != null) {
            builder.setAddress2(formState.getAddressLine2().get());
        }

        if (formState.getCity().get() != null) {
            builder.setCity(formState.getCity().get());
        }

        // The lookup runs twice, once to test and once to set, so the picker's selection must not
        // change during map.
        if (hasAddressType(formState)) {
            builder.setCountry(getAddressType(formState));
        }

        return builder;
    }

}
