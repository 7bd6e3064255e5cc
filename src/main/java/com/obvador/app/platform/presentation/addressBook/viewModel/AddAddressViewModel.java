package com.obvador.app.platform.presentation.addressBook.viewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.view.base.ViewStateHolder;

/**
 * Provide the information to handle the view state in {@link com.obvador.app.platform.presentation.addressBook.view.AddAddressActivity}.
 */
public interface AddAddressViewModel
        extends ViewStateHolder<Address> {

    /**
     * Gets the form state.
     *
     * @return a non null address form state
     */
    @NonNull
    AddressFormState getFormState();

    /**
     * Validates and saves the address.
     */
    void save();

    /**
     * Indicates if the validation errors are shown.
     *
     * @return a non null observable
     */
    @NonNull
    ObservableBoolean getShowErrors();

    /**
     * Gets the progress message resource.
     *
     * @return a non null progress state
     */
    @NonNull
    ObservableInt getProgress();
}
