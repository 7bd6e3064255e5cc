/*
 * Declares search predictions as a Result stream, the history as a Single, and the writes and
 * clears as Completables. The history property and the four default methods forward to abstract
 * methods, so an implementation only supplies those.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.search.models.SearchItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Search predictions and the search history.
 */
interface SearchRepository {

    fun getSearchItems(): Completable

    fun saveSearchItem(searchItem: SearchItem): Completable

    fun clearSearchHistory(): Completable

    fun saveKeyword(keyword: String): Completable

    fun getPredictions(keyword: String): Observable<Result<List<SearchItem>>>

    fun getSearchHistory(): Single<List<SearchItem>>

    fun clearAllSearchItems(): Completable

    /**
     * A property view of getSearchHistory. Each read calls it again and returns a new Single.
     */
    val history: Single<List<SearchItem>>
        get() = getSearchHistory()

    fun searchPredictive(keyword: String): Observable<Result<List<SearchItem>>> = getPredictions(keyword)

    fun clearHistory(): Completable = clearSearchHistory()

    fun clearSearchResults(): Completable = clearAllSearchItems()

    /**
     * Forwards to getSearchItems, so what it removes depends entirely on that implementation.
     */
    fun removeOldestHistoryPrediction(): Completable = getSearchItems()
}
