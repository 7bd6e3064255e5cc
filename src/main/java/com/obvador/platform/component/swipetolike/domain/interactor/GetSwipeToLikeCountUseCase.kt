package com.obvador.platform.component.swipetolike.domain.interactor

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/// Gets the swipe to like value for the given search type.
interface GetSwipeToLikeCountUseCase {
    /// [searchTypeId] the search type id.
    /// Returns a single with the result or the error.
    fun getSwipeToLikeCount(searchTypeId: String): Single<PoqResult<Int, PoqError>>
}
