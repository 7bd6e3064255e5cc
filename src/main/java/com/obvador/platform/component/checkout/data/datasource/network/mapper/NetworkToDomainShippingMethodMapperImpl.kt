package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

/**
 * Implementation of the [NetworkToDomainShippingMethodMapper].
 *
 * @property customDataMapper the [Mapper] for the custom data prop.
 */
class NetworkToDomainShippingMethodMapperImpl(private val customDataMapper: Mapper<Any, Map<String, Any>>) : NetworkToDomainShippingMethodMapper
