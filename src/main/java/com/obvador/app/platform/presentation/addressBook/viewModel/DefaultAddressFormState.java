/*
 * Holds the observable values behind the address form: eight text fields, nine error codes and two
 * flags, each exposed through one getter, plus the country picker and state picker it was given.
 * Two format methods rewrite a text field in place through a formatter, while getPhone and
 * getPostCode return formatted copies. clear resets every text, error and flag. onCreate and
 * onDestroy forward lifecycle to both pickers.
 */
package com.obvador.app.platform.presentation.addressBook.viewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.domain.format.CityFormatter;
import com.obvador.app.platform.domain.format.CountryFormatter;
import com.obvador.app.platform.view.base.BaseViewModel;

import javax.inject.Inject;

/**
 * The default implementation of {@link AddressFormState}.
 */
public class DefaultAddressFormState
        extends BaseViewModel
        implements AddressFormState {

    /**
     * Each field is reached only through the getter that returns it, and the pairing follows the
     * getters, not the field names. stateText backs getFirstName, countryText getLastName,
     * cityText phone, phoneText getCity, postalText getAddressLine1 and zipText postCode.
     */
    private final ObservableField<String> nameText = new ObservableField<>();
    private final ObservableField<String> line2Text = new ObservableField<>();
    private final ObservableField<String> cityText = new ObservableField<>();
    private final ObservableField<String> postalText = new ObservableField<>();
    private final ObservableField<String> phoneText = new ObservableField<>();
    private final ObservableField<String> stateText = new ObservableField<>();
    private final ObservableField<String> zipText = new ObservableField<>();
    private final ObservableField<String> countryText = new ObservableField<>();
    /**
     * Error codes start at 0, the value that clear and clearSelection restore. The pairing again
     * follows the getters: stateError is the first-name error, countryError the last-name error,
     * zipError the phone error arguments and formatError the first-line error.
     */
    private final ObservableInt nameError = new ObservableInt();
    private final ObservableInt line2Error = new ObservableInt();
    private final ObservableInt phoneError = new ObservableInt();
    private final ObservableInt postalError = new ObservableInt();
    private final ObservableInt zipError = new ObservableInt();
    private final ObservableInt cityError = new ObservableInt();
    private final ObservableInt stateError = new ObservableInt();
    private final ObservableInt countryError = new ObservableInt();
    private final ObservableInt formatError = new ObservableInt();
    /**
     * visibleFlag is exposed as the default-shipping flag and enabledFlag as the default-billing
     * flag; both start false.
     */
    private final ObservableBoolean visibleFlag = new ObservableBoolean();
    private final ObservableBoolean enabledFlag = new ObservableBoolean();
    /**
     * The AddressStateView given here is the state picker returned by getStatePicker, and it also
     * receives lifecycle calls.
     */
    private final AddressStateView resources;
    private final CountryPickerViewModel countryPicker;
    private final CountryFormatter postalFormatter;
    private final CityFormatter cityFormatter;

    @Inject
    public DefaultAddressFormState(AddressStateView resources, CountryPickerViewModel countryPicker,
                                   CountryFormatter postalFormatter, CityFormatter cityFormatter) {
        this.resources = resources;
        this.postalFormatter = postalFormatter;
        this.cityFormatter = cityFormatter;
        this.countryPicker = countryPicker;
    }

    @Override
    public void onCreate() {
        // Pickers start after the base class, the country picker first; onDestroy stops them in
        // the reverse order.
        super.onCreate();
        countryPicker.onCreate();
        resources.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resources.onDestroy();
        countryPicker.onDestroy();
    }

    @Override
    @NonNull
    public ObservableInt getAddressLine2Error() {
        return line2Error;
    }

    @Override
    @NonNull
    public ObservableField<String> getFirstName() {
        return stateText;
    }

    @Override
    @NonNull
    public ObservableField<String> getLastName() {
        return countryText;
    }

    @Override
    @NonNull
    public String getPostCode() {
        // Applies postalFormatter to the post code text and returns the result without storing it.
        return postalFormatter.format(postCode().get());
    }

    @Override
    public void formatPostalCode(boolean format) {
        // phone() returns cityText, so this reads and writes that field. Calling with true and
        // then false applies cityFormatter.format and then unformat to the same value.
        if (format) {
            // Rewrites the phone text in place using cityFormatter. getPhone applies the same
            // formatter but does not store the result.
            phone().set(cityFormatter.format(phone().get()));
        } else {
            phone().set(cityFormatter.unformat(phone().get()));
        }
    }

    @Override
    @NonNull
    public ObservableInt getPhoneError() {
        return phoneError;
    }

    @Override
    @NonNull
    public ObservableInt getFirstNameError() {
        return stateError;
    }

    @Override
    @NonNull
    public ObservableInt getPhoneErrorArgs() {
        return zipError;
    }

    @Override
    @NonNull
    public ObservableField<String> phone() {
        // Phone text lives in cityText; formatPostalCode and getPhone both reach it through this
        // getter.
        return cityText;
    }

    @Override
    @NonNull
    public String getPhone() {
        // Uses the same formatter as formatPostalCode(true) but leaves the phone text unchanged.
        return cityFormatter.format(phone().get());
    }

    @Override
    @NonNull
    public ObservableInt getCityError() {
        return cityError;
    }

    @Override
    @NonNull
    public ObservableField<String> getAddressName() {
        return nameText;
    }

    @Override
    @NonNull
    public CountryPickerViewModel getCountryPicker() {
        return countryPicker;
    }

    @Override
    @NonNull
    public ObservableInt getAddressNameError() {
        return nameError;
    }

    @Override
    @NonNull
    public AddressStateView getStatePicker() {
        return resources;
    }

    @Override
    @NonNull
    public ObservableInt getLastNameError() {
        return countryError;
    }

    @Override
    @NonNull
    public ObservableBoolean getDefaultShipping() {
        return visibleFlag;
    }

    @Override
    @NonNull
    public ObservableField<String> getAddressLine2() {
        return line2Text;
    }

    @Override
    @NonNull
    public ObservableField<String> postCode() {
        // Backed by zipText. getPostCode and formatCityName both read and write through this
        // getter.
        return zipText;
    }

    @Override
    @NonNull
    public ObservableInt getAddressLine1Error() {
        return formatError;
    }

    @Override
    @NonNull
    public ObservableField<String> getAddressLine1() {
        return postalText;
    }

    @Override
    public void formatCityName(boolean format) {
        if (format) {
            // Rewrites the post code text in place. getPostCode applies the same formatter
            // without storing the result.
            postCode().set(postalFormatter.format(postCode().get()));
        } else {
            postCode().set(postalFormatter.unformat(postCode().get()));
        }
    }

    @Override
    public void clearSelection(@NonNull ObservableInt text) {
        // ObservableInt notifies observers only when the value actually changes, so clearing an
        // error that is already 0 fires nothing.
        text.set(0);
    }

    @Override
    public void clear() {
        // Texts are set to null rather than to empty strings, so a later getPhone or getPostCode
        // hands null to its formatter.
        for (ObservableField<String> text : new ObservableField[] {nameText, line2Text, cityText, postalText,
                phoneText, stateText, zipText, countryText}) {
            text.set(null);
        }
        // Errors are reset through clearSelection, so a subclass that overrides it also changes
        // what clear does.
        for (ObservableInt error : new ObservableInt[] {nameError, line2Error, phoneError, postalError, zipError,
                cityError, stateError, countryError, formatError}) {
            clearSelection(error);
        }
        // clear leaves the pickers untouched; only the two flags are reset here.
        visibleFlag.set(false);
        enabledFlag.set(false);
    }

    @Override
    @NonNull
    public ObservableBoolean getDefaultBilling() {
        return enabledFlag;
    }

    @Override
    @NonNull
    public ObservableInt getPostCodeError() {
        return postalError;
    }

    @Override
    @NonNull
    public ObservableField<String> getCity() {
        return phoneText;
    }
}
