/*
 * Converts a network recommended-size response into the domain RecommendedSize, with defaults for
 * missing values.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.NetworkRecommendedSize
import com.obvador.app.client.domain.model.RecommendedSize

class RecommendationEntityMapper {
    fun map(origin: NetworkRecommendedSize): RecommendedSize {
        // A null isEligible becomes false and null URLs become empty strings, while size may stay
        // null.
        return RecommendedSize(
            eligible = origin.isEligible ?: false,
            urlVfr = origin.urlVfr.orEmpty(),
            urlSizeChart = origin.urlSizeChart.orEmpty(),
            recommendedSize = origin.size,
        )
    }
}
