/*
 * Pairs an optional cart banner with an optional list of recommendation carousels.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCartDynamicYieldData(
    val banner: NetworkCartImageBanner?,
    val recommendations: List<NetworkRecommendationsCarousel>?
)
