package com.obvador.platform.component.webcheckout.domain.model

/**
 * [WebCheckoutOrderItem] model includes an `id` of the item purchased
 *
 * @property id the item ID
 * @property externalId the item external ID
 * @property title the name of the item ordered
 * @property sku the SKU of the item ordered
 * @property price the price of the item ordered
 * @property specialPrice the special Price of the item ordered
 * @property quantity the quantity of the item ordered
 * @property customData the custom data
 */
data class WebCheckoutOrderItem(
    val id: String,
    val externalId: String,
    val title: String,
    val sku: String,
    val price: Float,
    val specialPrice: Float,
    val quantity: Int,
    val customData: Any?
) {
    /**
     * Left empty so that companion extension functions can be declared for this type; data class
     * equality also depends on customData's own equals.
     */
    companion object
}
