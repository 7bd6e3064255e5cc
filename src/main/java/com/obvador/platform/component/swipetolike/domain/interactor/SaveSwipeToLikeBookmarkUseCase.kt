package com.obvador.platform.component.swipetolike.domain.interactor

import com.obvador.platform.component.swipetolike.domain.model.SwipeToLikeBookmark
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/// Saves a bookmark for Swipe to Like.
interface SaveSwipeToLikeBookmarkUseCase {
    /// [swipeToLikeBookmark] the bookmark to save.
    /// Returns a single with Unit as a result or the error.
    fun saveSwipeToLikeBookmark(swipeToLikeBookmark: SwipeToLikeBookmark): Single<PoqResult<Unit, PoqError>>
}
