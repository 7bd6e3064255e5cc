package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

/**
 * Implementation of [DomainToNetworkAddressMapper] that exposes a set of mappers to convert
 * [Address] into [NetworkAddress]
 * @property  customDataMapper [Mapper] to transform
 * [Address.customData] into [NetworkAddress.customData]
 * @constructor
 */
class DomainToNetworkAddressMapperImpl(
    private val customDataMapper: Mapper<Map<String, @JvmSuppressWildcards Any>, Any>
) : DomainToNetworkAddressMapper
