/*
 * Data contract behind the swipe-to-like interactors, taking the country config as an explicit
 * argument and reporting outcome as a PoqResult inside an RxJava Single.
 */
package com.obvador.platform.component.swipetolike.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.swipetolike.domain.model.SwipeToLikeBookmark
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

internal interface SwipeToLikeRepository {

    fun getSwipeToLikeCount(countryConfig: CountryConfig, searchTypeId: String):
        Single<PoqResult<Int, PoqError>>

    /**
     * Success carries only Unit, so callers learn whether the save worked.
     */
    fun saveSwipeToLikeBookmark(countryConfig: CountryConfig, swipeToLikeBookmark: SwipeToLikeBookmark):
        Single<PoqResult<Unit, PoqError>>
}
