/*
 * Drives the address list screen. loadAddresses shows progress, subscribes to the repository's
 * address stream and routes each Result either to an error message or to the list. openAddAddress
 * hands off to the navigator. The subscription is registered through addDisposable on the base
 * presenter, and every screen update goes through the view field from that base class.
 */
package com.obvador.app.platform.presentation.addressBook.presenter;

import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.repository.AddressRepository;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.addressBook.view.AddressBookView;
import com.obvador.app.platform.view.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class AddressBookPresenterImpl extends BasePresenterImpl<AddressBookView> implements AddressBookPresenter {

    private AddressRepository repository;
    private AppNavigator navigator;

    @Inject
    public AddressBookPresenterImpl(AddressRepository repository, AppNavigator navigator) {
        this.repository = repository;
        this.navigator = navigator;
    }

    private void showAddresses(List<Address> addresses) {
        // An empty list switches the screen to its empty state instead of showing a blank list.
        if (addresses.isEmpty()) {
            view.showEmptyState();
        } else {
            view.showAddresses(addresses);
        }
    }

    /**
     * Serves as the stream filter. A non-success result shows its message and is dropped, so only
     * successful data reaches map and showAddresses.
     */
    private boolean handleResult(Result<List<Address>> result) {
        if (result.getStatus() == Result.SUCCESS) {
            return true;
        }

        view.showError(result.getMessage());
        return false;
    }

    @Override
    public void loadAddresses() {
        view.showProgress();

        // hideProgress runs through doOnTerminate, which fires on completion or on error, so the
        // spinner shown above is removed in either case.
        addDisposable(
                repository.getAddresses()
                        .filter(result -> handleResult(result))
                        .map(Result::getData)
                        .doOnTerminate(this.view::hideProgress)
                        .subscribe(addresses -> showAddresses(addresses)));
    }

    @Override
    public void openAddAddress() {
        navigator.openAddAddress();
    }
}
