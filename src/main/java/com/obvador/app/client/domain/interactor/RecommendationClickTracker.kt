/*
 * Reports a click on a recommendation slot, by slot id, to the recommendations repository and
 * returns that repository's Single result unchanged.
 */
package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.repository.RecommendationsRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class RecommendationClickTracker(private val recommendationsRepository: RecommendationsRepository) {

    fun track(slotId: String): Single<PoqResult<Unit, PoqError>> =
        recommendationsRepository.trackRecommendationClick(slotId)
}
