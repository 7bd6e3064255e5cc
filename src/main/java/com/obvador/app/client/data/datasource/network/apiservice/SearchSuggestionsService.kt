/*
 * Supplies search predictions by requesting keyword suggestions from the search API and turning
 * each returned string into a search item.
 */
package com.obvador.app.client.data.datasource.network.apiservice

import com.obvador.app.client.data.datasource.network.api.LiverpoolFCSearchApi
import com.obvador.app.client.data.datasource.network.mapper.SearchStringMapper
import com.obvador.app.platform.data.network.apiservice.SearchApiService
import com.obvador.app.platform.domain.product.search.models.SearchItem
import io.reactivex.Single

class SearchSuggestionsService(
    private val searchApi: LiverpoolFCSearchApi,
    private val stringToSearchItemMapper: SearchStringMapper
) : SearchApiService {

    /**
     * The keyword is passed unchanged; suggestion order is kept, and an empty response yields an
     * empty list.
     */
    override fun getPredictions(keyword: String): Single<List<SearchItem>> =
        searchApi.getSuggestions(
            keyword
        )
            .map {
                stringToSearchItemMapper.map(it)
            }
}
