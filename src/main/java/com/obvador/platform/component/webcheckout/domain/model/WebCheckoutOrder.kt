package com.obvador.platform.component.webcheckout.domain.model

/**
 * [WebCheckoutOrder] model includes the platform ID, the client ID that purchased and the list of
 * [WebCheckoutOrderItem]
 *
 * @property platformId     the ID of the platform that this order belongs to
 * @property clientId       the ID of the client that purchased the order
 * @property items          the list of [WebCheckoutOrderItem]
 * @property currency       the currency of this order
 * @property subtotal       the subtotal price for this order
 * @property total          the total price for this order
 * @property delivery       optional delivery cost for this order
 * @property discount       optional discount for this order
 * @property customData custom object data provided depending on the implementation
 * @property customDataOrderCompleted custom data order completed that may be returned after the
 * user completes the payment process
 */
data class WebCheckoutOrder(
    val platformId: Int,
    val clientId: String?,
    val items: List<WebCheckoutOrderItem>,
    val currency: String,
    val subtotal: Float,
    val total: Float,
    val delivery: Float?,
    val discount: Float?,
    val customData: Any?,
    val customDataOrderCompleted: Any?
) {
    /**
     * The data class equals and hashCode also compare customData and customDataOrderCompleted, so
     * two orders match only when those objects' own equals agree. The empty companion allows
     * companion extension functions.
     */
    companion object
}
