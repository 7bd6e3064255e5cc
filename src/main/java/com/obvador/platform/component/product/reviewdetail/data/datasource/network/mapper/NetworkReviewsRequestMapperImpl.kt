/*
 * Builds the query parameters for fetching a product's reviews, where the product id is always
 * added, the variant and listing ids only when set, and the sort option's own parameters are
 * merged in last.
 */
package com.obvador.platform.component.product.reviewdetail.data.datasource.network.mapper

import com.obvador.platform.component.product.reviewdetail.domain.model.GetReviewsRequest
import com.obvador.platform.component.sort.data.datasource.network.mapper.SortOptionToQueryMapper

internal class NetworkReviewsRequestMapperImpl(
    private val sortOptionMapper: SortOptionToQueryMapper
) : NetworkReviewsRequestMapper {

    override fun toQueryMap(getReviewsRequest: GetReviewsRequest): Map<String, String> {
        val map = hashMapOf<String, String>()
        map[PRODUCT_ID_KEY] = getReviewsRequest.reviewIds.productId
        getReviewsRequest.reviewIds.variantId?.let { str -> map[VARIANT_ID_KEY] = str }
        getReviewsRequest.reviewIds.listingId?.let { str -> map[LISTING_ID_KEY] = str }
        // Sort parameters are added after the ids, so a sort key equal to an id key would replace
        // it; for productId "p1" and listingId "l2" the map holds both ids plus the sort entries.
        map.putAll(sortOptionMapper.toQueryMap(getReviewsRequest.sortOption))

        return map
    }

    companion object {
        private const val PRODUCT_ID_KEY = "productId"
        private const val VARIANT_ID_KEY = "variantId"
        private const val LISTING_ID_KEY = "listingId"
    }
}
