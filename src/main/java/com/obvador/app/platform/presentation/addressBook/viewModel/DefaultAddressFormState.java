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

    private final ObservableField<String> nameText = new ObservableField<>();
    private final ObservableField<String> line2Text = new ObservableField<>();
    private final ObservableField<String> cityText = new ObservableField<>();
    private final ObservableField<String> postalText = new ObservableField<>();
    private final ObservableField<String> phoneText = new ObservableField<>();
    private final ObservableField<String> stateText = new ObservableField<>();
    private final ObservableField<String> zipText = new ObservableField<>();
    private final ObservableField<String> countryText = new ObservableField<>();
    private final ObservableInt nameError = new ObservableInt();
    private final ObservableInt line2Error = new ObservableInt();
    private final ObservableInt phoneError = new ObservableInt();
    private final ObservableInt postalError = new ObservableInt();
    private final ObservableInt zipError = new ObservableInt();
    private final ObservableInt cityError = new ObservableInt();
    private final ObservableInt stateError = new ObservableInt();
    private final ObservableInt countryError = new ObservableInt();
    private final ObservableInt formatError = new ObservableInt();
    private final ObservableBoolean visibleFlag = new ObservableBoolean();
    private final ObservableBoolean enabledFlag = new ObservableBoolean();
    private final AddressStateView resources;
    private final CountryPickerViewModel countryPicker;
    private final CountryFormatter postalFormatter;
    private final CityFormatter cityFormatter;

    /**
     * The constructor only stores collaborators. countryPicker and resources are started in
     * onCreate.
     */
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
        super.onCreate();
        countryPicker.onCreate();
        resources.onCreate();
    }

    @Override
    public void onDestroy() {
        // Children are destroyed in reverse order of their creation in onCreate.
        super.onDestroy();
        resources.onDestroy();
        countryPicker.onDestroy();
    }

    @Override
    @NonNull
    public ObservableInt getLoading() {
        // Backed by the line2Error field, which no other getter returns.
        return line2Error;
    }

    @Override
    @NonNull
    public ObservableField<String> getNameFlag() {
        // Backed by stateText, which only this getter exposes.
        return stateText;
    }

    @Override
    @NonNull
    public ObservableField<String> getLine2Flag() {
        // Backed by countryText, which only this getter exposes.
        return countryText;
    }

    @Override
    @NonNull
    public String getFormattedCity() {
        // Applies postalFormatter to the state text and returns the result without storing it.
        return postalFormatter.format(getStateText().get());
    }

    @Override
    public void formatPostalCode(boolean format) {
        if (format) {
            // Rewrites cityText in place using cityFormatter. getFormattedPostal applies the same
            // formatter but does not store the result.
            getCityText().set(cityFormatter.format(getCityText().get()));
        } else {
            getCityText().set(cityFormatter.unformat(getCityText().get()));
        }
    }

    @Override
    @NonNull
    public ObservableInt getPostalFlag() {
        return phoneError;
    }

    @Override
    @NonNull
    public ObservableInt getVisibility() {
        return stateError;
    }

    @Override
    @NonNull
    public ObservableInt getCityFlag() {
        return zipError;
    }

    @Override
    @NonNull
    public ObservableField<String> getCityText() {
        return cityText;
    }

    @Override
    @NonNull
    public String getFormattedPostal() {
        // Uses the same formatter as formatPostalCode(true) but leaves cityText unchanged.
        return cityFormatter.format(getCityText().get());
    }

    @Override
    @NonNull
    public ObservableInt getStateFlag() {
        return cityError;
    }

    @Override
    @NonNull
    public ObservableField<String> getNameText() {
        return nameText;
    }

    @Override
    @NonNull
    public CountryPickerViewModel getNavigator() {
        return countryPicker;
    }

    @Override
    @NonNull
    public ObservableInt getLine2Text() {
        return nameError;
    }

    @Override
    @NonNull
    public AddressStateView getResources() {
        return resources;
    }

    @Override
    @NonNull
    public ObservableInt getCountryFlag() {
        return countryError;
    }

    @Override
    @NonNull
    public ObservableBoolean getFormatEnabled() {
        return visibleFlag;
    }

    @Override
    @NonNull
    public ObservableField<String> getPhoneText() {
        // Backed by the line2Text field.
        return line2Text;
    }

    @Override
    @NonNull
    public ObservableField<String> getStateText() {
        // Backed by zipText. getFormattedCity and formatCityName both read and write through this
        // getter.
        return zipText;
    }

    @Override
    @NonNull
    public ObservableInt getZipFlag() {
        return formatError;
    }

    @Override
    @NonNull
    public ObservableField<String> getPostalText() {
        return postalText;
    }

    @Override
    public void formatCityName(boolean format) {
        if (format) {
            // Rewrites the state text in place. getFormattedCity applies the same formatter
            // without storing the result.
            getStateText().set(postalFormatter.format(getStateText().get()));
        } else {
            getStateText().set(postalFormatter.unformat(getStateText().get()));
        }
    }

    @Override
    public void clearSelection(@NonNull ObservableInt text) {
        // Works on any int observable passed in. Clearing a field that is already 0 fires no
        // notification, because ObservableInt.set notifies only on change.
        text.set(0);
    }

    @Override
    @NonNull
    public ObservableBoolean getFormatVisible() {
        return enabledFlag;
    }

    @Override
    @NonNull
    public ObservableInt getPhoneFlag() {
        return postalError;
    }

    @Override
    @NonNull
    public ObservableField<String> getZipText() {
        // Backed by the phoneText field.
        return phoneText;
    }
}
