package com.obvador.app.platform.data.network.api.product.lookbook.models

import com.squareup.moshi.JsonClass

/**
 * A hotspot on a lookbook image: the product it points at and its position on the image.
 */
@JsonClass(generateAdapter = true)
class NetworkLookbookHotspot {
    var colorGroupId: String? = null
    var externalId: String? = null
    var productId: Int? = null
    var x: Int? = null
    var y: Int? = null
}
