package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonClass

/**
 * A page of a legacy product list: its products, the filters that apply to it and its paging.
 */
@JsonClass(generateAdapter = true)
class NetworkFilteredResult {
    var appId: Int? = null
    var averageRating: Float? = null
    var filters: NetworkFilter? = null
    var message: String? = null
    var numberOfReviews: Int? = null
    var paging: NetworkPaging? = null
    var products: List<NetworkProduct>? = null
}
