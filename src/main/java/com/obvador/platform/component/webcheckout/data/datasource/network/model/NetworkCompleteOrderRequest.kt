package com.obvador.platform.component.webcheckout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A completeOrder request to API model.
 *
 * @property orderId Platform order identifier
 * @property externalOrderId The external order reference
 * @property voucherAmount The amount of the voucher
 * @property deliveryCost The delivery cost of the order
 * @property totalPrice The total price of the order
 */
@JsonClass(generateAdapter = true)
@Keep
data class NetworkCompleteOrderRequest(
    val orderId: Int,
    val externalOrderId: String?,
    val voucherAmount: Float?,
    val deliveryCost: Float?,
    val totalPrice: Float
)
