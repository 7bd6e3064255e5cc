package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonClass

/**
 * A category that a legacy product list can be filtered by.
 */
@JsonClass(generateAdapter = true)
class NetworkFilterCategory {
    var id: String? = null
    var title: String? = null
}
