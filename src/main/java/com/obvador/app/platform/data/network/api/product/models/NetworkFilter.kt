/*
 * Moshi reads this class through its generated adapter. The option lists (brands, categories,
 * colours, sizes, styles, prices, ratings, refinements) are null when the server leaves them out,
 * while the selected lists start empty.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonClass

/**
 * The filters of a legacy product list: what can be chosen and what is chosen.
 */
@JsonClass(generateAdapter = true)
class NetworkFilter {
    var brands: List<String>? = null
    var cacheIdentifier: String? = null
    var categories: List<NetworkFilterCategory>? = null
    var categoryId: Int? = null
    var colourFilters: List<NetworkFilterColour>? = null
    var colourValues: List<String>? = null
    var colours: List<String>? = null
    var ids: List<Int>? = null
    var keyword: String? = null
    var prices: List<Double>? = null
    var ratings: List<Int>? = null
    var refinements: List<NetworkRefinement>? = null
    /**
     * With the generated adapter, a missing key keeps this empty list but an explicit JSON null
     * sets it to null, so readers still have to check each selected list for null.
     */
    var selectedBrands: List<String>? = emptyList()
    var selectedCategories: List<String>? = emptyList()
    var selectedColors: List<String>? = emptyList()
    var selectedMaxPrice: Int? = null
    var selectedMinPrice: Int? = null
    var selectedRatings: List<Int>? = emptyList()
    var selectedRefinements: List<NetworkRefinement>? = emptyList()
    var selectedSizes: List<String>? = emptyList()
    var selectedStyles: List<String>? = emptyList()
    var sizeFilters: List<NetworkFilterSize>? = null
    var sizeValues: List<String>? = null
    var sizes: List<String>? = null
    var styles: List<String>? = null
}
