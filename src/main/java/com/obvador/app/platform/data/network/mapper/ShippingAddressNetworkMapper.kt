package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.order.models.NetworkOrder
import com.obvador.app.platform.domain.addressbook.models.Address
import com.obvador.app.platform.domain.models.Country
import javax.inject.Inject

/**
 * A default implementation of [ShippingAddressMapper] that builds the delivery [Address] of a [NetworkOrder]
 */
class ShippingAddressNetworkMapper @Inject constructor() : ShippingAddressMapper {

    /**
     * Only the delivery fields are read. A null field leaves the builder's default for that part
     * of the Address.
     */
    override fun map(origin: NetworkOrder): Address {
        val builder = Address.newBuilder()
        origin.deliveryFirstName?.let {
            builder.setFirstName(it)
        }
        origin.deliveryLastName?.let {
            builder.setLastName(it)
        }
        origin.deliveryAddress?.let {
            builder.setAddress1(it)
        }
        origin.deliveryAddress2?.let {
            builder.setAddress2(it)
        }
        origin.deliveryPostCode?.let {
            builder.setPostCode(it)
        }
        origin.deliveryCity?.let {
            builder.setCity(it)
        }
        // The country is always set, even when both code and name are null, so the Address always
        // holds a Country.
        builder.setCountry(mapDeliveryCountry(origin))

        return builder.build()
    }

    /**
     * Builds the delivery [Country] from the delivery country code and name of the order.
     *
     * @param origin The [NetworkOrder] element from where to extract the delivery country
     * @return The delivery country as a [Country]
     */
    private fun mapDeliveryCountry(origin: NetworkOrder): Country {
        // Code and name are passed as received, possibly null.
        return Country(origin.deliveryCountryCode, origin.deliveryCountry)
    }
}
