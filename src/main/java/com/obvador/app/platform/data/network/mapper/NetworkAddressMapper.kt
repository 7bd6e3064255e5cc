/*
 * Maps addresses both ways between the domain Address and NetworkAddress. The outbound path copies
 * fields by position into the NetworkAddress constructor. The inbound path copies only non-null
 * fields onto an Address builder, always sets a country, and attaches any extra Serializable data
 * the injected custom mapper produces. toAddresses skips null entries and returns an empty list
 * for a null list.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.addressbook.models.NetworkAddress
import com.obvador.app.platform.domain.addressbook.models.Address
import com.obvador.app.platform.domain.models.Country
import com.obvador.app.platform.domain.models.StringUtils
import com.obvador.app.platform.mapper.CustomMapper
import java.io.Serializable
import javax.inject.Inject

class NetworkAddressMapper @Inject constructor(private val customMapper: CustomMapper<Serializable?, NetworkAddress>) : AddressMapper {
    override fun toNetworkAddress(address: Address): NetworkAddress {
        // Arguments are positional, so their order must match the NetworkAddress constructor. The
        // fifth is always null, and the country is split into its name and then its code.
        return NetworkAddress(
            address.addressId,
            address.externalAddressId,
            address.isDefaultBilling,
            address.isDefaultShipping,
            null,
            address.addressName,
            address.firstName,
            address.lastName,
            address.phone,
            address.address1,
            address.address2,
            address.city,
            address.state,
            address.country.name,
            address.country.code,
            address.postCode,
        )
    }

    override fun toAddresses(networkAddressList: List<NetworkAddress?>?): List<Address> {
        val result: MutableList<Address> = ArrayList()
        if (null != networkAddressList) {
            for (networkAddress in networkAddressList) {
                if (null != networkAddress) {
                    result.add(toDomainAddress(networkAddress))
                }
            }
        }
        return result
    }

    fun toDomainAddress(networkAddress: NetworkAddress): Address {
        // Each setter runs only for a non-null field, so a missing field keeps whatever value the
        // builder starts with instead of being set to null.
        val builder: Address.Builder<*> = Address.newBuilder()
        if (null != networkAddress.id) {
            builder.setAddressId(networkAddress.id)
        }
        if (null != networkAddress.externalAddressId) {
            builder.setExternalAddressId(networkAddress.externalAddressId)
        }
        if (null != networkAddress.isDefaultBilling) {
            builder.setDefaultBilling(networkAddress.isDefaultBilling)
        }
        if (null != networkAddress.isDefaultShipping) {
            builder.setDefaultShipping(networkAddress.isDefaultShipping)
        }
        if (null != networkAddress.addressName) {
            builder.setAddressName(networkAddress.addressName)
        }
        if (null != networkAddress.firstName) {
            builder.setFirstName(networkAddress.firstName)
        }
        if (null != networkAddress.lastName) {
            builder.setLastName(networkAddress.lastName)
        }
        if (null != networkAddress.phone) {
            builder.setPhone(networkAddress.phone)
        }
        if (null != networkAddress.address1) {
            builder.setAddress1(networkAddress.address1)
        }
        if (null != networkAddress.address2) {
            builder.setAddress2(networkAddress.address2)
        }
        if (null != networkAddress.city) {
            builder.setCity(networkAddress.city)
        }
        if (null != networkAddress.state) {
            builder.setState(networkAddress.state)
        }
        // The country is set unconditionally, because toCountry always returns a value, falling
        // back to Country.EMPTY.
        builder.setCountry(toCountry(networkAddress))
        if (null != networkAddress.postCode) {
            builder.setPostCode(networkAddress.postCode)
        }
        // The injected CustomMapper decides the extra data. With NullSerializableMapper it returns
        // null, so setCustom is never called.
        val custom = customMapper.map(networkAddress)
        if (null != custom) {
            builder.setCustom(custom)
        }
        return builder.build()
    }

    private fun toCountry(networkAddress: NetworkAddress): Country {
        // Both the name and the id must pass StringUtils.isEmpty as non-empty, otherwise
        // Country.EMPTY is used rather than a half-filled Country. Note that Country takes the id
        // first and the name second.
        return if (!StringUtils.isEmpty(networkAddress.country) && !StringUtils.isEmpty(networkAddress.countryId)) {
            Country(networkAddress.countryId, networkAddress.country)
        } else {
            Country.EMPTY
        }
    }
}
