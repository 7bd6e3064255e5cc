/*
 * Fetches search predictions for a keyword from one of two endpoints, chosen by an injected flag,
 * and converts either response into a list of domain SearchItem values.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.data.network.api.product.search.apis.SearchApi
import com.obvador.app.platform.data.network.api.product.search.models.NetworkSearchPredictionCategory
import com.obvador.app.platform.data.network.api.product.search.models.NetworkSearchPredictionValue
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.model.AppConfig
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

internal class SearchNetworkService @Inject constructor(
    private val appConfig: AppConfig,
    private val searchApi: SearchApi,
    private val searchPredictionNetworkMapper: ListMapper2<List<SearchItem>, List<NetworkSearchPredictionCategory>>,
    private val searchPredictionV1NetworkMapper: ListMapper2<List<SearchItem>, List<NetworkSearchPredictionValue>>,
    @Named("usePredictiveSearchV2") private val usePredictiveSearchV2: Boolean
) : SearchApiService {

    override fun getPredictions(keyword: String): Single<List<SearchItem>> {
        // The flag is fixed at construction, so every call on one instance uses the same endpoint.
        return if (usePredictiveSearchV2) {
            searchApi.getPredictions(keyword)
                .map { searchPredictionNetworkMapper.map(it.categories) }
        } else {
            // The V1 call also needs the app id, and its list is read from the response's value
            // field rather than from categories.
            searchApi.getPredictionsV1(appConfig.appId, keyword)
                .map { searchPredictionV1NetworkMapper.map(it.value) }
        }
    }
}
