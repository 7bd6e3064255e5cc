/*
 * Adapts one address to the AddressSummary box. Most values come from the given
 * AddressItemViewModel, while the city line and the details action use the Address itself and the
 * navigator.
 */
package com.obvador.app.platform.presentation.addressBook.viewModel;

import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.navigation.AppNavigator;

/**
 * The Default implementation of {@link AddressSummary}.
 */
public class AddressSummaryItem implements AddressSummary {
    private Address address;
    private AppNavigator navigator;
    private AddressItemViewModel state;

    public AddressSummaryItem(Address address, AppNavigator navigator, AddressItemViewModel state) {
        this.address = address;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public String getName() {
        return state.getName();
    }

    @Override
    public String getLine2() {
        return state.getLine2();
    }

    @Override
    public String getPostalCode() {
        return state.getPostalCode();
    }

    @Override
    public String getCityState() {
        // Built from the address rather than the item state, joining city and post code with a
        // comma. For example, city Leeds and post code LS1 give "Leeds, LS1". A null part appears
        // as the text null.
        return address.getCity() + ", " + address.getPostCode();
    }

    @Override
    public int getIconResource() {
        return state.getIconResource();
    }

    @Override
    public void openDetails() {
        navigator.openEditAddress(address);
    }

    @Override
    public boolean isDefaultAddress() {
        return state.isDefaultAddress();
    }

    @Override
    public boolean isEditable() {
        return state.isEditable();
    }

    @Override
    public String getCountryName() {
        return state.getCountryName();
    }
}
