package com.obvador.app.platform.data.network.api.order.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A line of a legacy order as the orders API sends it; NetworkOrderItemJsonAdapter reads it.
 */
@Keep
@JsonClass(generateAdapter = true)
class NetworkOrderItem {
    var colorGroupId: String? = null
    var eanCode: String? = null
    var externalID: String? = null
    var id: Int? = null
    var mpnCode: String? = null
    var note: String? = null
    var price: Float? = null
    var productID: Int? = null
    var productSizeID: Int? = null
    var productTitle: String? = null
    var quantity: Int? = null
    var size: String? = null
    var sku: String? = null
    var vatAmount: Float? = null
}
