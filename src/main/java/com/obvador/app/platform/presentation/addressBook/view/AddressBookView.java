package com.obvador.app.platform.presentation.addressBook.view;

import com.obvador.app.platform.domain.addressbook.models.Address;

import java.util.List;

/**
 * The Address book view.
 */
public interface AddressBookView {
    /**
     * Shows progress bar.
     */
    void showProgress();

    /**
     * Hides progress bar.
     */
    void hideProgress();

    /**
     * Shows items in view.
     *
     * @param addresses the list of addresses.
     */
    void showAddresses(List<Address> addresses);

    /**
     * Shows empty state.
     */
    void showEmptyState();

    /**
     * Shows error message.
     *
     * @param message error message
     */
    void showError(String message);
}
