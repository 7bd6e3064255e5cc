/*
 * Saves a swipe-to-like bookmark by pairing it with the current country config and passing both to
 * the repository, whose Single is returned without added mapping or error handling.
 */
package com.obvador.platform.component.swipetolike.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.swipetolike.domain.model.SwipeToLikeBookmark
import com.obvador.platform.component.swipetolike.domain.repository.SwipeToLikeRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

internal class SaveSwipeToLikeBookmarkInteractor(
    private val swipeToLikeRepository: SwipeToLikeRepository,
    private val getCurrentCountryConfig: GetCountryConfig
) : SaveSwipeToLikeBookmarkUseCase {
    override fun saveSwipeToLikeBookmark(swipeToLikeBookmark: SwipeToLikeBookmark): Single<PoqResult<Unit, PoqError>> {
        // getCurrentCountryConfig() runs at call time, so the country used is the one current when
        // the save is requested, even if the Single is subscribed later.
        return swipeToLikeRepository.saveSwipeToLikeBookmark(getCurrentCountryConfig(), swipeToLikeBookmark)
    }
}
