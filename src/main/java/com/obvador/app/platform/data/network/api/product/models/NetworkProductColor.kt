package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A colour of a legacy product; the server's "color" key holds its short title.
 */
@JsonClass(generateAdapter = true)
class NetworkProductColor {
    var externalID: String? = null
    var hexCode: String? = null
    var id: Int? = null
    var imageUrl: String? = null
    var price: Float? = null
    var productID: Int? = null
    @Json(name = "color")
    var shortTitle: String? = null
    var sortIndex: Int? = null
    var specialPrice: Float? = null
    var thumbnailUrl: String? = null
    var title: String? = null
    var titleProduct: String? = null
}
