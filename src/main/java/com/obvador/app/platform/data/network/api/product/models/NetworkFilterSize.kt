package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonClass

/**
 * A size that a legacy product list can be filtered by.
 */
@JsonClass(generateAdapter = true)
class NetworkFilterSize {
    var id: String? = null
    var title: String? = null
}
