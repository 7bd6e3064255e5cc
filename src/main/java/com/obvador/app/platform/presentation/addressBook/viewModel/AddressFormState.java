package com.obvador.app.platform.presentation.addressBook.viewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.view.base.BaseView2;

/**
 * Provides the state to edit/create an address.
 */
public interface AddressFormState extends BaseView2 {

    /**
     * Returns an int observable, not a boolean. clearSelection can reset it to 0 like the other
     * int observables.
     */
    @NonNull
    ObservableInt getLoading();

    /**
     * Returns a string observable, unlike the other flag getters, which return ints.
     */
    @NonNull
    ObservableField<String> getNameFlag();

    @NonNull
    ObservableField<String> getLine2Flag();

    /**
     * In DefaultAddressFormState this is computed on each call from the state text and is not
     * stored. formatCityName is the variant that changes the text in place.
     */
    @NonNull
    String getFormattedCity();

    /**
     * Formats or unformats the city text.
     *
     * @param enable true to format, false to unformat
     */
    void formatPostalCode(boolean enable);


    @NonNull
    ObservableInt getPostalFlag();


    @NonNull
    ObservableInt getVisibility();

    @NonNull
    ObservableInt getCityFlag();

    /**
     * Gets the city text.
     *
     * @return the non null city text
     */
    @NonNull
    ObservableField<String> getCityText();

    /**
     * Gets the formatted city text.
     *
     * @return the formatted city text
     */
    @NonNull
    String getFormattedPostal();


    @NonNull
    ObservableInt getStateFlag();

    /**
     * Gets the name.
     *
     * @return a non null name
     */
    @NonNull
    ObservableField<String> getNameText();

    /**
     * Gets the country picker.
     *
     * @return a non null country picker
     */
    @NonNull
    CountryPickerViewModel getNavigator();

    /**
     * Returns an ObservableInt despite its name. The text values are exposed through the
     * ObservableField<String> getters.
     */
    @NonNull
    ObservableInt getLine2Text();

    /**
     * Gets the address state resources.
     *
     * @return a non null state resources
     */
    @NonNull
    AddressStateView getResources();

    /**
     * An int observable that clearSelection can reset to 0.
     */
    @NonNull
    ObservableInt getCountryFlag();

    /**
     * Indicates if the format is enabled.
     *
     * @return a boolean observable
     */
    @NonNull
    ObservableBoolean getFormatEnabled();

    /**
     * Gets the phone text.
     *
     * @return a non null phone text
     */
    @NonNull
    ObservableField<String> getPhoneText();

    /**
     * Gets the selected state.
     *
     * @return a non null state
     */
    @NonNull
    ObservableField<String> getStateText();

    @NonNull
    ObservableInt getZipFlag();

    /**
     * Gets the postal text.
     *
     * @return a non null postal text
     */
    @NonNull
    ObservableField<String> getPostalText();

    /**
     * Formats or unformats the state text.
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
     * Indicates if the format is visible.
     *
     * @return an observable boolean
     */
    @NonNull
    ObservableBoolean getFormatVisible();

    /**
     * An int observable that clearSelection can reset to 0.
     */
    @NonNull
    ObservableInt getPhoneFlag();

    @NonNull
    ObservableField<String> getZipText();
}
