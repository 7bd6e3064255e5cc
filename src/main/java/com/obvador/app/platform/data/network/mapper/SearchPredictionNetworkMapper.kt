/*
 * Turns one network search prediction into a SearchItem and copies its category id, title and
 * deeplink.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.product.search.models.NetworkSearchPredictionValue
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.Mapper

/**
 * Mapper to convert SearchPrediction values into SearchItem.
 */
internal class SearchPredictionNetworkMapper : Mapper<SearchItem, NetworkSearchPredictionValue> {

    /**
     * The single parent category title is wrapped in a one-element list, and every item gets the
     * fixed type 3.
     */
    override fun map(origin: NetworkSearchPredictionValue): SearchItem = SearchItem.newBuilder().categoryId(
        origin.categoryId
    )
        .title(origin.title)
        .deeplinkUrl(origin.deeplinkUrl)
        .parentCategoryTitles(listOf(origin.parentCategoryTitle))
        .type(3)
        .build()
}
