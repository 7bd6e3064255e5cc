package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonClass

/**
 * Where a page of a legacy product list stands among all its pages.
 */
@JsonClass(generateAdapter = true)
class NetworkPaging {
    var currentPage: Int? = null
    var currentPageResults: Int? = null
    var filteredResults: Int? = null
    var pageSize: Int? = null
    var totalPages: Double? = null
    var totalResults: Double? = null
}
