/*
 * Turns a domain WebCheckoutOrder into the network request body for completing an order, copying
 * its ids and amounts across field by field with no conversion or defaults.
 */
package com.obvador.platform.component.webcheckout.data.repository.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkCompleteOrderRequest
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder

internal class CompleteOrderRequestMapper : Mapper<NetworkCompleteOrderRequest, WebCheckoutOrder> {
    /**
     * The platform id becomes orderId and the client id becomes externalOrderId.
     */
    override fun map(origin: WebCheckoutOrder): NetworkCompleteOrderRequest = NetworkCompleteOrderRequest(
        orderId = origin.platformId,
        externalOrderId = origin.clientId,
        voucherAmount = origin.discount,
        deliveryCost = origin.delivery,
        totalPrice = origin.total
    )
}
