/*
 * Talks to the address book API for the configured app. Each call sends the app id from AppConfig
 * and the headers from PreferencesHelper, then converts between network and domain Address objects
 * with AddressMapper. The headers and app id are fetched each time a method is called, not cached
 * in the constructor.
 */
package com.obvador.app.platform.data.network.apiservice;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.addressbook.apis.AddressBookApi;
import com.obvador.app.platform.data.network.mapper.AddressMapper;
import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.model.AppConfig;
import com.obvador.app.platform.util.PreferencesHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * AddressBookRemoteSource implements api to interact with
 * {@link com.obvador.app.platform.data.network.api.addressbook.apis.AddressBookApi}.
 */
public class AddressBookRemoteSource implements AddressBookDataSource {

    private final AddressBookApi addressBookApi;

    private final AppConfig appConfig;

    private final PreferencesHelper headersProvider;

    private final AddressMapper addressBookMapper;

    /**
     * Public constructor.
     *
     * @param addressBookApi Address book api interface.
     * @param appConfig Instance of AppConfig to get the app id.
     * @param headersProvider Provider of the request header values.
     * @param addressBookMapper AddressMapper instance to map {@link Address} object.
     */
    @Inject
    public AddressBookRemoteSource(
        final AddressBookApi addressBookApi,
        final AppConfig appConfig,
        final PreferencesHelper headersProvider,
        final AddressMapper addressBookMapper) {

        this.addressBookApi = addressBookApi;
        this.appConfig = appConfig;
        this.headersProvider = headersProvider;
        this.addressBookMapper = addressBookMapper;
    }

    @Override
    public io.reactivex.Single<List<Address>> getAddresses() {

        // After the request succeeds, AddressMapper.toAddresses turns the response into a list of
        // domain Address objects. An error passes through the stream without being mapped.
        return addressBookApi.getAddresses(appConfig.getAppId(), headersProvider.getHeaders())
                .map(addressBookMapper::toAddresses);
    }

    @Override
    public io.reactivex.Completable deleteAddress(@NonNull final Address address) {
        // Only the address's external id is sent to identify it; the other Address fields are not
        // used here.
        return addressBookApi
                .deleteAddress(appConfig.getAppId(), headersProvider.getHeaders(), address.getExternalAddressId());
    }

    @Override
    public io.reactivex.Single<Integer> postAddress(@NonNull final Address address) {
        return addressBookApi
                .postAddress(appConfig.getAppId(), headersProvider.getHeaders(),
                        addressBookMapper.toNetworkAddress(address))
                .map(response -> response.getId() == null ? 0 : response.getId().intValue());
    }
}
