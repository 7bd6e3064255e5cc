/*
 * Exposes address-book operations as Observables of Result. Each method builds the request on the
 * AddressBookDataSource and passes it to the RepositoryNetwork executor, whose returned stream
 * goes back to the caller. Fetching and saving go through executeSingle, while deletion, whose
 * Result carries no value, goes through executeCompletable.
 */
package com.obvador.app.platform.data.repository;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.apiservice.AddressBookDataSource;
import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.repository.AddressRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class AddressBookRepository implements AddressRepository {

    private final RepositoryNetwork requestExecutor;

    private AddressBookDataSource apiService;

    @Inject
    public AddressBookRepository(AddressBookDataSource apiService, RepositoryNetwork requestExecutor) {

        this.apiService = apiService;
        this.requestExecutor = requestExecutor;
    }

    @Override
    public Observable<Result<List<Address>>> getAddresses() {
        // The data-source call runs as soon as this method is invoked, before anyone subscribes.
        // The executor only receives the value that call returned.
        return requestExecutor.executeSingle(apiService.getAddresses());
    }

    @Override
    public Observable<Result<Void>> deleteAddress(@NonNull Address address) {
        return requestExecutor.executeCompletable(apiService.deleteAddress(address));
    }

    @Override
    public Observable<Result<Integer>> saveAddress(@NonNull Address address) {
        // The Result of a save carries the Integer that postAddress emits, not the saved Address.
        return requestExecutor.executeSingle(apiService.postAddress(address));
    }
}
