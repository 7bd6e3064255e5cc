package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

/**
 * Implementation of the [NetworkToDomainOrderItemMapper].
 *
 * @property customDataMapper the [Mapper] for map the custom data object.
 */
class NetworkToDomainOrderItemMapperImpl(private val customDataMapper: Mapper<Any, Map<String, Any>>) : NetworkToDomainOrderItemMapper
