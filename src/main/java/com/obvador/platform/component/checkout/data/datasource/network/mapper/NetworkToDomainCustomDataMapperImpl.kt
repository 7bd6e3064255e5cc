package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

/**
 * Implementation of the [NetworkToDomainCustomDataMapper].
 *
 * @property customDataMapper the [Mapper] for map the custom data object.
 */
class NetworkToDomainCustomDataMapperImpl(private val customDataMapper: Mapper<Any, Map<String, Any>>) : NetworkToDomainCustomDataMapper
