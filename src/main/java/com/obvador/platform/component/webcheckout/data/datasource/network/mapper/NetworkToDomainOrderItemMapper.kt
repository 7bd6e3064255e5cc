/*
 * Converts one network order line of a web checkout into the domain order item, replacing each
 * missing field with a neutral default.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckoutOrderItem
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrderItem

/**
 * Maps a [NetworkWebCheckoutOrderItem] to a [WebCheckoutOrderItem].
 */
internal class NetworkToDomainOrderItemMapper(
    private val customDataMapper: Mapper<Any, Map<String, Any>?>
) : Mapper<WebCheckoutOrderItem, NetworkWebCheckoutOrderItem> {

    override fun map(origin: NetworkWebCheckoutOrderItem): WebCheckoutOrderItem {
        // Missing text fields become empty strings, and a missing price, specialPrice or quantity
        // becomes 0. A domain value of 0 may therefore mean the field was absent. Only customData
        // stays nullable, and it is mapped only when present.
        return WebCheckoutOrderItem(
            id = origin.productId.orEmpty(),
            externalId = origin.externalID.orEmpty(),
            title = origin.productTitle.orEmpty(),
            sku = origin.sku.orEmpty(),
            price = origin.price ?: 0f,
            specialPrice = origin.specialPrice ?: 0f,
            quantity = origin.quantity ?: 0,
            customData = origin.customData?.let { customDataMapper.map(it) }
        )
    }
}
