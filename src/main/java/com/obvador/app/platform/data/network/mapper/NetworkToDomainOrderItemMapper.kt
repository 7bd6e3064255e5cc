package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.order.models.NetworkOrderItem
import com.obvador.app.platform.domain.order.models.OrderItem

/**
 * Maps the items of a legacy order to domain [OrderItem]s.
 */
interface NetworkToDomainOrderItemMapper {

    fun toOrderItems(networkOrderItems: List<NetworkOrderItem>): List<OrderItem>
}
