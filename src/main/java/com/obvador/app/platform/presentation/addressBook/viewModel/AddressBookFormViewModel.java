/*
 * Backs an address edit form for one stored Address. onCreate copies that address into the shared
 * AddressFormState, save validates the form and sends the merged result to the repository, and
 * delete removes the stored address. Save and delete run the same way: they set a progress text in
 * message2, show loading, subscribe to the repository call and hide loading when it terminates. On
 * success they then send an analytics event and close the activity; on failure they hand the error
 * to showError. onCreate must run before save, because save merges whatever the form holds at that
 * moment.
 */
package com.obvador.app.platform.presentation.addressBook.viewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.domain.analytics.v2.myAccount.MyAccountAnalytics;
import com.obvador.app.platform.domain.format.CityFormatter;
import com.obvador.app.platform.domain.format.CountryFormatter;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.repository.AddressRepository;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.addressBook.mapper.AddressUpdateMapper;
import com.obvador.app.platform.presentation.addressBook.validator.AddressValidator;
import com.obvador.app.platform.util.PreferencesHelper;
import com.obvador.app.platform.view.base.StateViewModel;

import javax.inject.Inject;
import javax.inject.Named;

public class AddressBookFormViewModel extends StateViewModel<Address> implements EditAddressViewModel {

    /**
     * Used only in onCreate, to format the phone number before it goes into the form.
     */
    private final CityFormatter currencyFormatter;
    /**
     * Used only in onCreate, to format the post code before it goes into the form.
     */
    private final CountryFormatter countryFormatter;
    /**
     * The bound form fields: cleared and refilled in onCreate, read by validate and merge in save,
     * and released in onDestroy.
     */
    private final AddressFormState address;
    /**
     * The address being edited: it seeds the form, is merged with the form in save, and is what
     * delete removes.
     */
    private final Address addressModel;
    private final AddressRepository repository;
    private final AddressUpdateMapper mapper;
    private final AddressValidator validator;
    private final AppNavigator navigator;
    private final MyAccountAnalytics analytics;
    /**
     * Sent as the analytics action after a successful save; a successful delete always reports the
     * fixed action remove instead.
     */
    private final String addressBookAction;
    private final PreferencesHelper stringProvider;
    /**
     * Holds the StringIds value of the current progress text, savingAddress or deletingAddress,
     * and is exposed through getProgress.
     */
    private ObservableInt message2 = new ObservableInt();
    /**
     * Set true only when validation fails in save, and exposed through getShowErrors.
     */
    private final ObservableBoolean invalid = new ObservableBoolean();

    @Inject
    public AddressBookFormViewModel(AddressFormState address, @NonNull Address addressModel, AddressRepository repository, AppNavigator navigator, AddressUpdateMapper mapper, AddressValidator addressValidator, MyAccountAnalytics analytics, CityFormatter currencyFormatter, CountryFormatter countryFormatter, PreferencesHelper stringProvider, @Named("addressBookAction") String addressBookAction) {
        this.address = address;
        this.addressModel = addressModel;
        this.repository = repository;
        this.navigator = navigator;
        this.mapper = mapper;
        this.validator = addressValidator;

        this.analytics = analytics;
        this.currencyFormatter = currencyFormatter;
        this.countryFormatter = countryFormatter;
        this.stringProvider = stringProvider;
        this.addressBookAction = addressBookAction;
    }

    private void handleDeleteResult(Result result) throws Exception {
        if (result.isSuccess()) {
            // The user id from stringProvider is attached to the event, so analytics runs before
            // the activity is closed.
            analytics.trackAddressBook("remove", stringProvider.getNewPoqUserId());

            // The platform's back.
            navigator.closeCoreActivity();
        } else {
            showError(result.getError());
        }
    }

    private void handleSaveResult(Result result) throws Exception {
        if (result.isSuccess()) {

            // The event name comes from the injected addressBookAction, so this one handler serves
            // every action the view model is built with.
            analytics.trackAddressBook(addressBookAction, stringProvider.getNewPoqUserId());

            navigator.closeCoreActivity();
        } else {
            showError(result.getError());
        }
    }

    @NonNull
    @Override
    public AddressFormState getFormState() {
        return address;
    }

    @Override
    public void save() {
        // Clearing first hides errors from an earlier attempt while the new attempt is checked.
        invalid.set(false);

        if (validator.validate(address)) {
            message2.set(StringIds.savingAddress);
            showLoading();

            // The form state and addressModel are merged into what is saved. doOnTerminate hides
            // loading whether the call completes or fails.
            addDisposable(repository.saveAddress(mapper.merge(address, addressModel)).doOnTerminate(this::hideLoading).subscribe(this::handleSaveResult));
        } else {
            // Nothing is sent to the repository; only the flag changes, so the view can show the
            // field errors.
            invalid.set(true);
        }
    }

    @Override
    public void onCreate() {
        // The form is cleared first, so afterwards it holds only the values copied below.
        address.clear();

        address.getAddressName().set(addressModel.getAddressName());
        address.getFirstName().set(addressModel.getFirstName());
        address.getLastName().set(addressModel.getLastName());
        address.phone().set(currencyFormatter.format(addressModel.getPhone()));
        address.getAddressLine1().set(addressModel.getAddress1());
        address.getAddressLine2().set(addressModel.getAddress2());
        address.getCity().set(addressModel.getCity());
        address.postCode().set(countryFormatter.format(addressModel.getPostCode()));
        // Country and state are handed to their picker objects rather than set as plain text.
        address.getCountryPicker().selectCountry(addressModel.getCountry());
        address.getStatePicker().setState(addressModel.getState());
        address.getDefaultShipping().set(addressModel.isDefaultShipping());
        address.getDefaultBilling().set(addressModel.isDefaultBilling());
    }

    @NonNull
    @Override
    public ObservableBoolean getShowErrors() {
        return invalid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the form state after the base class has run its own teardown.
        address.onDestroy();
    }

    @NonNull
    @Override
    public ObservableInt getProgress() {
        return message2;
    }

    @Override
    public void delete() {
        // Unlike save, delete runs no validation and leaves the error flag as it is.
        message2.set(StringIds.deletingAddress);
        showLoading();

        // The stored addressModel is deleted, not the edited form contents; loading is hidden when
        // the call terminates.
        addDisposable(repository.deleteAddress(addressModel).doOnTerminate(this::hideLoading).subscribe(this::handleDeleteResult));
    }
}
