package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonClass

/**
 * A value of a dynamic filter.
 */
@JsonClass(generateAdapter = true)
class NetworkRefinementValue {
    var id: String? = null
    var label: String? = null
}
