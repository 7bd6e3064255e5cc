package com.obvador.app.platform.data.network.api.product.lookbook.models

import com.squareup.moshi.JsonClass

/**
 * The ids of a product shown on a lookbook image.
 */
@JsonClass(generateAdapter = true)
class NetworkLookbookProductIds {
    var colourGroupId: String? = null
    var externalId: String? = null
    var id: String? = null
}
