/*
 * Builds a domain Address from the address fields of a NetworkOrder through the Address builder.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.order.models.NetworkOrder
import com.obvador.app.platform.domain.addressbook.models.Address
import com.obvador.app.platform.domain.models.Country
import javax.inject.Inject

/**
 * Mapper to convert NetworkOrder to Address.
 */
class OrderAddressNetworkMapper @Inject constructor() : AddressBookMapper {

    private fun toCountry(origin: NetworkOrder): Country = Country(origin.countryCode, origin.country)

    /**
     * Only the non-null name and address fields are copied into the builder, and null ones are
     * left unset.
     */
    override fun map(origin: NetworkOrder): Address {
        val builder = Address.newBuilder()
        origin.firstName?.let {
            builder.setFirstName(it)
        }
        origin.lastName?.let {
            builder.setLastName(it)
        }
        origin.address?.let {
            builder.setAddress1(it)
        }
        origin.address2?.let {
            builder.setAddress2(it)
        }
        origin.postCode?.let {
            builder.setPostCode(it)
        }
        origin.city?.let {
            builder.setCity(it)
        }
        // The country is always set, built from the order's countryCode and country even when
        // either of them is null.
        builder.setCountry(toCountry(origin))
        return builder.build()
    }
}
