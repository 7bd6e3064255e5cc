package com.obvador.app.platform.data.network.api.product.lookbook.models

import com.squareup.moshi.JsonClass

/**
 * An image of a lookbook with the products it shows and their hotspots.
 */
@JsonClass(generateAdapter = true)
class NetworkLookbookImage {
    var hotspots: List<NetworkLookbookHotspot>? = null
    var numberOfProducts: Int? = null
    var pictureId: Int? = null
    var productExternalIds: List<String>? = null
    var productIds: List<Int>? = null
    var products: List<NetworkLookbookProductIds>? = null
    var url: String? = null
}
