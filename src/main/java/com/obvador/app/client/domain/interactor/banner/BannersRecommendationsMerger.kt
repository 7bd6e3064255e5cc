/*
 * Combines a banner result with a recommendations result into one banner result. A Success comes
 * back only when both inputs succeed, and it holds the banners after
 * ReplaceProductCarouselsWithRecommendations has swapped in matching carousels. In every other
 * case the banner result passes through unchanged, whether it is a Success or a Failure.
 */
package com.obvador.app.client.domain.interactor.banner

import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

class BannersRecommendationsMerger(
    private val replaceProductCarouselsWithRecommendations: ReplaceProductCarouselsWithRecommendations
) {

    fun map(
        origin: PoqResult<List<Banner>, PoqError>,
        recommendationsResult: PoqResult<List<RecommendationsCarousel>, PoqError>
    ): PoqResult<List<Banner>, PoqError> =
        when (recommendationsResult) {
            is PoqResult.Success ->
                when (origin) {
                    is PoqResult.Success -> {
                        val carousels = recommendationsResult.value
                        // Both results succeeded here: matched https carousel banners become
                        // recommendation banners, and unmatched https carousel banners are
                        // dropped.
                        val updatedBanners = replaceProductCarouselsWithRecommendations.replaceWithRecommendations(
                            origin.value, carousels
                        )
                        PoqResult.Success(updatedBanners)
                    }
                    is PoqResult.Failure -> origin
                }
            // Banners are returned unchanged when recommendations fail
            is PoqResult.Failure -> origin
        }
}
