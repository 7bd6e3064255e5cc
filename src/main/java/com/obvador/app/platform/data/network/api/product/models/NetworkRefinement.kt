package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonClass

/**
 * A dynamic filter of a legacy product list and its values.
 */
@JsonClass(generateAdapter = true)
class NetworkRefinement {
    var id: String? = null
    var label: String? = null
    var values: List<NetworkRefinementValue>? = null
}
