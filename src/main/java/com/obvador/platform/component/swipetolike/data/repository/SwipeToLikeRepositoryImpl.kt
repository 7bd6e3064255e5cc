/*
 * Adapts a local data source to the repository interface by wrapping its results in
 * PoqResult.Success. Reads are keyed by the config's appIdentifier and a search type id. Writes
 * first map the domain bookmark, together with the country config, into the local form. No failure
 * result is built here, so errors from the source reach subscribers as Rx error signals.
 */
package com.obvador.platform.component.swipetolike.data.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.swipetolike.data.datasource.local.localstorage.SwipeToLikeLocalDataSource
import com.obvador.platform.component.swipetolike.data.datasource.local.mapper.LocalBookmarkMapper
import com.obvador.platform.component.swipetolike.domain.model.SwipeToLikeBookmark
import com.obvador.platform.component.swipetolike.domain.repository.SwipeToLikeRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class SwipeToLikeRepositoryImpl(
    private val swipeToLikeLocalStorage: SwipeToLikeLocalDataSource,
    private val domainToLocalSwipeToLikeBookmarkMapper: LocalBookmarkMapper
) : SwipeToLikeRepository {

    /**
     * The count comes from loadPosition keyed by countryConfig.appIdentifier and searchTypeId, and
     * each emitted Int is wrapped as Success.
     */
    override fun getSwipeToLikeCount(countryConfig: CountryConfig, searchTypeId: String): Single<PoqResult<Int, PoqError>> =
        swipeToLikeLocalStorage.loadPosition(countryConfig.appIdentifier, searchTypeId).map { PoqResult.Success(it) }

    /**
     * Success(Unit) is emitted only once saveBookmark completes. A save error propagates as an Rx
     * error rather than as a PoqResult.
     */
    override fun saveSwipeToLikeBookmark(
        countryConfig: CountryConfig,
        swipeToLikeBookmark: SwipeToLikeBookmark
    ): Single<PoqResult<Unit, PoqError>> = swipeToLikeLocalStorage.saveBookmark(
        domainToLocalSwipeToLikeBookmarkMapper.toLocalBookmark(
            countryConfig,
            swipeToLikeBookmark
        )
    ).toSingle { PoqResult.Success(Unit) }

}
