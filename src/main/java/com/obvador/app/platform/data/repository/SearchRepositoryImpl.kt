/*
 * Serves search data from two places: keyword predictions come from SearchApiService through
 * RepositoryNetwork, while history is saved, read and cleared through SearchHistoryStore, whose
 * Completable and Single results are returned as they are.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.network.apiservice.SearchApiService
import com.obvador.app.platform.data.storage.SearchHistoryStore
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.domain.repository.SearchRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Implementation of Search repository
 */
class SearchRepositoryImpl @Inject constructor(
    private val searchApiService: SearchApiService,
    private val repositoryNetwork: RepositoryNetwork,
    private val searchItemStorage: SearchHistoryStore
) : SearchRepository {

    /**
     * This returns a Completable, so callers learn only whether the read finished, not which items
     * it found.
     */
    override fun getSearchItems(): Completable = searchItemStorage.getItems()

    override fun saveSearchItem(searchItem: SearchItem): Completable = searchItemStorage.saveItem(searchItem)

    override fun clearSearchHistory(): Completable = searchItemStorage.clearHistory()

    /**
     * A bare keyword becomes a SearchItem with only its keyword set, then goes through the same
     * saveItem path as saveSearchItem.
     */
    override fun saveKeyword(keyword: String): Completable {
        val newSearchItem = SearchItem.builder().keyword(keyword).build()
        return searchItemStorage.saveItem(newSearchItem)
    }

    override fun getPredictions(keyword: String): Observable<Result<List<SearchItem>>> =
        repositoryNetwork.executeSingle(searchApiService.getPredictions(keyword))


    override fun getSearchHistory(): Single<List<SearchItem>> = searchItemStorage.getHistory()

    override fun clearAllSearchItems(): Completable = searchItemStorage.clearAll()
}
