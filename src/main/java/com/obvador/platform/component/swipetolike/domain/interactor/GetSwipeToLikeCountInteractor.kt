/*
 * Reads the current country config on every call and forwards it with the search type id to the
 * repository, returning the repository's Single as is.
 */
package com.obvador.platform.component.swipetolike.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.swipetolike.domain.repository.SwipeToLikeRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

internal class GetSwipeToLikeCountInteractor(
    private val swipeToLikeRepository: SwipeToLikeRepository,
    private val getCurrentCountryConfig: GetCountryConfig
) : GetSwipeToLikeCountUseCase {
    override fun getSwipeToLikeCount(searchTypeId: String): Single<PoqResult<Int, PoqError>> {
        // The config is read when this method runs, not when the Single is subscribed, so a held
        // Single keeps that country.
        return swipeToLikeRepository.getSwipeToLikeCount(getCurrentCountryConfig(), searchTypeId)
    }
}
