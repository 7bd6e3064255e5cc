package com.obvador.app.platform.presentation.addressBook.viewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.view.base.BaseViewModelContract;

/**
 * Provides the state to edit/create an address.
 */
public interface AddressFormState extends BaseViewModelContract {

    /**
     * The error of the second address line; clearSelection can reset it to 0 like the other
     * int observables.
     */
    @NonNull
    ObservableInt getAddressLine2Error();

    @NonNull
    ObservableField<String> getFirstName();

    @NonNull
    ObservableField<String> getLastName();

    /**
     * In DefaultAddressFormState this is computed on each call from the post code text and is not
     * stored. formatCityName is the variant that changes the text in place.
     */
    @NonNull
    String getPostCode();

    /**
     * Formats or unformats the phone text.
     *
     * @param enable true to format, false to unformat
     */
    void formatPostalCode(boolean enable);


    @NonNull
    ObservableInt getPhoneError();


    @NonNull
    ObservableInt getFirstNameError();

    @NonNull
    ObservableInt getPhoneErrorArgs();

    /**
     * Gets the phone text.
     *
     * @return the non null phone text
     */
    @NonNull
    ObservableField<String> phone();

    /**
     * Gets the formatted phone text.
     *
     * @return the formatted phone text
     */
    @NonNull
    String getPhone();


    @NonNull
    ObservableInt getCityError();

    /**
     * Gets the name of the address.
     *
     * @return a non null name
     */
    @NonNull
    ObservableField<String> getAddressName();

    /**
     * Gets the country picker.
     *
     * @return a non null country picker
     */
    @NonNull
    CountryPickerViewModel getCountryPicker();

    @NonNull
    ObservableInt getAddressNameError();

    /**
     * Gets the state picker.
     *
     * @return a non null state picker
     */
    @NonNull
    AddressStateView getStatePicker();

    /**
     * An int observable that clearSelection can reset to 0.
     */
    @NonNull
    ObservableInt getLastNameError();

    /**
     * Indicates if the address is the default shipping address.
     *
     * @return a boolean observable
     */
    @NonNull
    ObservableBoolean getDefaultShipping();

    /**
     * Gets the second address line.
     *
     * @return a non null second address line
     */
    @NonNull
    ObservableField<String> getAddressLine2();

    /**
     * Gets the post code text.
     *
     * @return a non null post code text
     */
    @NonNull
    ObservableField<String> postCode();

    @NonNull
    ObservableInt getAddressLine1Error();

    /**
     * Gets the first address line.
     *
     * @return a non null first address line
     */
    @NonNull
    ObservableField<String> getAddressLine1();

    /**
     * Formats or unformats the post code text.
     *
     * @param enable true to format, false to unformat
     */
    void formatCityName(boolean enable);

    /**
     * Clears the specified selection.
     *
     * @param selection the selection id
     */
    void clearSelection(@NonNull ObservableInt selection);

    /**
     * Indicates if the address is the default billing address.
     *
     * @return an observable boolean
     */
    @NonNull
    ObservableBoolean getDefaultBilling();

    /**
     * An int observable that clearSelection can reset to 0.
     */
    @NonNull
    ObservableInt getPostCodeError();

    @NonNull
    ObservableField<String> getCity();

    /**
     * Empties every field and clears every error.
     */
    void clear();
}
