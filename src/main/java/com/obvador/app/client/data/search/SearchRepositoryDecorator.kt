/*
 * Wraps the platform search repository and delegates every call to it except the two prediction
 * methods. Both of those share one path: the keyword is trimmed, short keywords get an empty
 * success at once, and longer ones go to the suggestions service.
 */
package com.obvador.app.client.data.search

import com.obvador.app.platform.data.network.apiservice.SearchApiService
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.domain.repository.SearchRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The platform's search repository, with the app's suggestions: none for a keyword shorter than
 * [minimumQuerySize], otherwise those of [suggestionsService].
 */
class SearchRepositoryDecorator(
    private val repository: SearchRepository,
    private val minimumQuerySize: Int,
    private val suggestionsService: SearchApiService
) : SearchRepository by repository {

    /**
     * The trimmed length decides. With minimumQuerySize 3, "  ab " gives an empty list and sends
     * no request, while " abc" sends "abc".
     */
    override fun getPredictions(keyword: String): Observable<Result<List<SearchItem>>> =
        if (keyword.trim().length < minimumQuerySize) {
            Observable.just(Result.createSuccessfulModel(emptyList()))
        } else {
            // A service error becomes an unsuccessful result carrying the error message, so the
            // stream emits a value instead of failing. The request runs on the IO scheduler.
            suggestionsService.getPredictions(keyword.trim())
                .map { Result.createSuccessfulModel(it) }
                .onErrorReturn { Result.createUnsuccessfulModel(it.message) }
                .toObservable()
                .subscribeOn(Schedulers.io())
        }

    /**
     * Predictive search goes through the same threshold and service as getPredictions, not through
     * the wrapped repository.
     */
    override fun searchPredictive(keyword: String): Observable<Result<List<SearchItem>>> = getPredictions(keyword)
}
