/*
 * Builds a product carousel banner that points at a category search, but only when the new product
 * list flag is on and the banner has an action parameter. Otherwise it returns null.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.BannerCustomData
import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner

class ProductListBannerMapper(
    private val isNewProductListEnabled: Boolean
) : Mapper<Banner.ProductCarouselBanner?, LiverpoolFCNetworkBanner> {

    override fun map(origin: LiverpoolFCNetworkBanner): Banner.ProductCarouselBanner? {
        val actionParameter = origin.actionParameter
        // A blank parameter such as "  " counts as missing, so no search URL with an empty
        // category is built.
        return if (actionParameter.isNullOrBlank() || !isNewProductListEnabled) {
            null
        } else {
            Banner.ProductCarouselBanner(
                id = (origin.id ?: "").toString(),
                title = origin.title.orEmpty(),
                url = buildSearchAction(origin.actionParameter),
                customData = BannerCustomData(
                    isDynamicYieldBanner = origin.isDynamicYieldBanner ?: false,
                    decisionId = origin.decisionId
                )
            )
        }
    }

    /**
     * Category id 123 gives "search?categories=123"; the id is appended as is, without URL
     * encoding.
     */
    private fun buildSearchAction(categoryId: String?) = "search?categories=" + categoryId
}
