/*
 * Converts optional network cart data into cart content that holds an image banner and
 * recommendation carousels. The carousels are built by the injected RecommendationPayloadMapper.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.NetworkCartCustomData
import com.obvador.app.client.data.model.NetworkCartImageBanner
import com.obvador.app.client.domain.model.CartContent
import com.obvador.app.client.domain.model.CartImageBanner

class NetworkCartCustomDataMapper(
    private val networkToDomainRecommendationsCarouselMapper: RecommendationPayloadMapper
) {

    /**
     * A null origin yields null. An origin without dyData still yields content, with a null banner
     * and carousels mapped from an empty list.
     */
    fun mapCustomData(origin: NetworkCartCustomData?): CartContent? {
        return origin?.let {
            CartContent(
                imageBanner = mapImageBanner(origin.dyData?.banner),
                recommendationsCarousels = networkToDomainRecommendationsCarouselMapper.mapCarousels(
                    origin = origin.dyData?.recommendations.orEmpty()
                )
            )
        }
    }

    /**
     * A missing width or height becomes 0, and a missing url becomes an empty string.
     */
    private fun mapImageBanner(networkCartImageBanner: NetworkCartImageBanner?): CartImageBanner? {
        return networkCartImageBanner?.let {
            CartImageBanner(
                width = it.width ?: 0,
                height = it.height ?: 0,
                url = it.url.orEmpty()
            )
        }
    }
}
