package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

/**
 * Implementation of the [NetworkToDomainOrderMapper].
 *
 * @property networkToDomainOrderItemMapper the [NetworkToDomainOrderItemMapper] for map the order item object.
 * @property networkToDomainShippingMethodMapper the [NetworkToDomainShippingMethodMapper] for map the order shipping method object.
 * @property customDataMapper the [Mapper] for map the custom data object.
 */
class NetworkToDomainOrderMapperImpl(
    private val networkToDomainOrderItemMapper: NetworkToDomainOrderItemMapper,
    private val networkToDomainShippingMethodMapper: NetworkToDomainShippingMethodMapper,
    private val customDataMapper: Mapper<Any, Map<String, Any>>
) : NetworkToDomainOrderMapper
