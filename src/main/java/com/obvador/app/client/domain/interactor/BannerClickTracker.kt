/*
 * Forwards a banner click, identified by its decision id, to the recommendations repository and
 * returns that repository's Single result unchanged.
 */
package com.obvador.app.client.domain.interactor

import com.obvador.app.client.domain.repository.RecommendationsRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class BannerClickTracker(private val recommendationsRepository: RecommendationsRepository) {

    fun track(decisionId: String): Single<PoqResult<Unit, PoqError>> =
        recommendationsRepository.trackBannerClick(decisionId)
}
