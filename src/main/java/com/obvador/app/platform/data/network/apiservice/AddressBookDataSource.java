package com.obvador.app.platform.data.network.apiservice;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.addressbook.models.Address;

import java.util.List;

/**
 * Defines an api to access address book data source.
 */
public interface AddressBookDataSource {

    /**
     * Gets the customer address book's addresses.
     *
     * @return A stream with the list of {@link Address}
     */
    io.reactivex.Single<List<Address>> getAddresses();

    /**
     * Deletes the address passed as param.
     *
     * @param address {@link Address} address that is going to be deleted.
     * @return completion stream to subscribe
     */
    io.reactivex.Completable deleteAddress(@NonNull Address address);

    /**
     * Posts the address to the server.
     *
     * @param address {@link Address} address to post
     * @return A stream with the id of the posted address
     */
    io.reactivex.Single<Integer> postAddress(@NonNull Address address);
}
