/*
 * Drives saving a new address. save checks the shared form state with the validator; if it passes,
 * the form is mapped to an Address and sent to the repository while a loading state and a progress
 * message are shown. On success an analytics event is recorded and the screen closes; on failure
 * the result's error is shown. Lifecycle calls are forwarded to the form state after the base
 * class.
 */
package com.obvador.app.platform.presentation.addressBook.viewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.domain.analytics.v2.myAccount.MyAccountAnalytics;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.repository.AddressRepository;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.addressBook.mapper.AddressMapper;
import com.obvador.app.platform.presentation.addressBook.validator.AddressValidator;
import com.obvador.app.platform.util.PreferencesHelper;
import com.obvador.app.platform.view.base.StateViewModel;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Default implementation of {@link AddAddressViewModel}.
 */
public class DefaultAddAddressViewModel
        extends StateViewModel<Address>
        implements AddAddressViewModel {

    private final AddressFormState formState;
    private final AddressMapper addressMapper;
    private final AddressRepository addressRepository;
    private final AddressValidator addressValidator;
    private final AppNavigator navigator;
    private final ObservableInt progress = new ObservableInt();
    private final ObservableBoolean showErrors = new ObservableBoolean();
    private final MyAccountAnalytics analytics;
    private final PreferencesHelper resources;
    /**
     * Injected under the addressBookAction name and passed unchanged to the analytics event on
     * each successful save.
     */
    private final String action;

    @Inject
    public DefaultAddAddressViewModel(AddressFormState formState,
                                      AddressRepository addressRepository, AddressMapper addressMapper,
                                      AddressValidator addressValidator, AppNavigator navigator,
                                      MyAccountAnalytics analytics, PreferencesHelper resources,
                                      @Named("addressBookAction") String action) {
        this.formState = formState;
        this.addressRepository = addressRepository;
        this.addressMapper = addressMapper;
        this.addressValidator = addressValidator;
        this.navigator = navigator;
        this.analytics = analytics;
        this.resources = resources;
        this.action = action;
    }

    /**
     * The throws clause matches the subscriber callback signature it is passed as in save.
     * Analytics runs before the screen closes, pairing the action with the user id read from
     * preferences.
     */
    private void handleResult(Result result) throws Exception {
        if (result.isSuccess()) {
            analytics.trackAddressBook(action, resources.getNewPoqUserId());
            // The platform's back.
            navigator.closeCoreActivity();
        } else {
            showError(result.getError());
        }
    }

    @Override
    @NonNull
    public AddressFormState getFormState() {
        return formState;
    }

    @Override
    public void save() {
        // Resetting to false first means the later set(true) always changes the value, so
        // observers are notified even when errors were already shown.
        showErrors.set(false);
        if (addressValidator.validate(formState)) {
            // Set before showLoading. The activities' progress callback turns this string resource
            // into a shown message.
            progress.set(StringIds.savingAddressMessage);
            showLoading();
            addDisposable(addressRepository.saveAddress(addressMapper.map(formState))
                    .doOnTerminate(this::hideLoading)
                    .subscribe(this::handleResult));
        } else {
            // A validation failure only flips this flag; nothing is sent to the repository.
            showErrors.set(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        formState.onCreate();
    }

    @Override
    @NonNull
    public ObservableBoolean getShowErrors() {
        return showErrors;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        formState.onDestroy();
    }

    @Override
    @NonNull
    public ObservableInt getProgress() {
        return progress;
    }
}
