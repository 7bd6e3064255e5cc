/*
 * Builds the domain WebCheckoutOrder from two sources: the order returned by the network and the
 * order reported by the web view. For each field it picks which source wins and what default fills
 * a missing value. The item list and both custom-data blobs are handed to the injected mappers.
 */
package com.obvador.platform.component.webcheckout.data.repository.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckoutOrder
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckoutOrderItem
import com.obvador.platform.component.webcheckout.data.datasource.webview.model.WebViewOrder
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrderItem

internal class DefaultWebCheckoutOrderMapper(
    private val networkToDomainWebCheckoutOrderItemListMapper: SafeListMapper<WebCheckoutOrderItem, NetworkWebCheckoutOrderItem>,
    private val customDataMapper: Mapper<Any, Map<String, Any>>,
    private val customDataOrderCompletedMapper: Mapper<Any, Map<String, Any?>>
) : WebCheckoutOrderMapper {

    override fun map(
        networkWebCheckoutOrder: NetworkWebCheckoutOrder,
        webViewOrder: WebViewOrder
    ): WebCheckoutOrder {
        // Missing ids and amounts fall back to zero, while delivery and discount stay null. Total
        // comes only from the web view and subtotal only from the network. For currency, the web
        // view wins, then the network, then "": a null web-view currency with a network "EUR"
        // gives "EUR".
        return WebCheckoutOrder(
            platformId = networkWebCheckoutOrder.orderId ?: 0,
            clientId = webViewOrder.orderId,
            items = networkToDomainWebCheckoutOrderItemListMapper.map(networkWebCheckoutOrder.items),
            currency = webViewOrder.currency ?: networkWebCheckoutOrder.currency
            ?: "",
            subtotal = networkWebCheckoutOrder.subtotal ?: 0.0f,
            total = webViewOrder.total ?: 0.0f,
            delivery = webViewOrder.delivery,
            discount = webViewOrder.discount,
            customData = networkWebCheckoutOrder.customData?.let {
                // Custom data is mapped only when present, so a null blob gives a null map rather
                // than an empty one.
                customDataMapper.map(it)
            },
            customDataOrderCompleted = webViewOrder.customData?.let {
                customDataOrderCompletedMapper.map(it)
            }
        )
    }
}
