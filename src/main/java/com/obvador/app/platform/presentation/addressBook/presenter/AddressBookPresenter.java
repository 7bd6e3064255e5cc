package com.obvador.app.platform.presentation.addressBook.presenter;

import com.obvador.app.platform.presentation.addressBook.view.AddressBookView;
import com.obvador.app.platform.view.base.BasePresenter;

/**
 * Presenter for the address list screen: loading addresses and opening the add-address form.
 */
public interface AddressBookPresenter extends BasePresenter<AddressBookView> {
    void loadAddresses();

    void openAddAddress();
}
