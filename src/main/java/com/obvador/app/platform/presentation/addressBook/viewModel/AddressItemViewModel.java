/*
 * Adapts one Address to the getters a list row reads. Each getter reads the wrapped address at
 * call time, and the navigator opens the edit screen for that same address.
 */
package com.obvador.app.platform.presentation.addressBook.viewModel;

import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.domain.models.StringUtils;
import com.obvador.app.platform.navigation.AppNavigator;

public class AddressItemViewModel implements AddressSummary {
    private Address address;
    private AppNavigator navigator;

    public AddressItemViewModel(Address address, AppNavigator navigator) {
        this.address = address;
        this.navigator = navigator;
    }

    @Override
    public String getName() {
        // Returns the first address line.
        return address.getAddress1();
    }

    @Override
    public String getLine2() {
        return StringUtils.orEmpty(address.getAddress2());
    }

    /**
     * Returns the saved address name; the post code appears in getCityState instead.
     */
    @Override
    public String getPostalCode() {
        return address.getAddressName();
    }

    @Override
    public String getCityState() {
        // A null city, state or post code is shown as empty text rather than the text "null".
        return StringUtils.orEmpty(address.getCity()) + ", " + StringUtils.orEmpty(address.getState()) + " "
                + StringUtils.orEmpty(address.getPostCode());
    }

    @Override
    public String getCountryName() {
        // Joins the first and last name with one space.
        return address.getFirstName() + " " + address.getLastName();
    }

    @Override
    public int getIconResource() {
        // Both flags are tested first, so an address that is the default for both gets the
        // combined label rather than the billing one.
        if (address.isDefaultBilling() && address.isDefaultShipping()) {
            return StringIds.defaultBillingAndShipping;
        } else if (address.isDefaultBilling()) {
            return StringIds.defaultBillingAddress;
        } else if (address.isDefaultShipping()) {
            return StringIds.defaultShippingAddress;
        }

        return StringIds.nonDefaultAddress;
    }

    @Override
    public void openDetails() {
        // Passes the wrapped Address itself to the navigator.
        navigator.openEditAddress(address);
    }

    @Override
    public boolean isDefaultAddress() {
        // True when the second address line is non-empty; the default flags play no part.
        return !StringUtils.isEmpty(address.getAddress2());
    }

    @Override
    public boolean isEditable() {
        // True when either default flag is set; getIconResource tests the same two flags.
        return address.isDefaultBilling() || address.isDefaultShipping();
    }
}
