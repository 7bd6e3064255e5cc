/*
 * Declares fetching search item predictions for a keyword, emitted once as a list.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.domain.product.search.models.SearchItem
import io.reactivex.Single

interface SearchApiService {
    fun getPredictions(keyword: String): Single<List<SearchItem>>
}
