package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.addressbook.models.NetworkAddress;
import com.obvador.app.platform.domain.addressbook.models.Address;

import java.util.List;

/**
 * Mapper for {@link Address} instances.
 */
public interface AddressMapper {

    /**
     * Encodes the given {@link Address} to a {@link NetworkAddress} instance.
     * @param address Instance to be encoded.
     * @return a {@link NetworkAddress} representation of the supplied {@param address}. Never null.
     */
    @NonNull
    NetworkAddress toNetworkAddress(@NonNull Address address);

    /**
     * Maps a list of {@link NetworkAddress} instances into a List of
     * {@link Address} instances.
     *
     * @param addresses Elements to mapped.
     * @return a List of {@link Address} instances mapped from the supplied value. Never null.
     */
    @NonNull
    List<Address> toAddresses(List<NetworkAddress> addresses);
}
