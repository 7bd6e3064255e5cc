package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonClass

/**
 * A colour that a legacy product list can be filtered by.
 */
@JsonClass(generateAdapter = true)
class NetworkFilterColour {
    var id: String? = null
    var title: String? = null
}
