package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

/**
 * Implementation of [DomainToNetworkCartItemMapper] that exposes a set of mappers to convert
 * [CartItem] into [NetworkCartItem]
 * @property customDataMapper [Mapper] to transform
 * [CartItem.customData] into [NetworkCartItem.customData]
 * @constructor
 */
class DomainToNetworkCartItemMapperImpl(
    private val customDataMapper: Mapper<Map<String, @JvmSuppressWildcards Any>, Any>
) : DomainToNetworkCartItemMapper
