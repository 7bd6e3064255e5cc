/*
 * Builds the address book row summary for one address. Each call wraps the address in a new
 * AddressSummaryItem with its own AddressItemViewModel, and both share the navigator injected
 * once.
 */
package com.obvador.app.platform.factory;

import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressItemViewModel;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressSummary;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressSummaryItem;

import javax.inject.Inject;

/**
 * Makes the summary that an address book row shows for an {@link Address}.
 */
public class AddressSummaryFactory {

    private final AppNavigator navigator;

    @Inject
    public AddressSummaryFactory(AppNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Nothing is cached: two calls with the same Address give two separate items and view models.
     */
    public AddressSummary create(Address address) {
        return new AddressSummaryItem(address, navigator, new AddressItemViewModel(address, navigator));
    }
}
