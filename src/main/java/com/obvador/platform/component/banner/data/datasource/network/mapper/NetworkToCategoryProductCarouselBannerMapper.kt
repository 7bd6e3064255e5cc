package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

/**
 * Maps a [NetworkBanner] to a [Banner.ProductCarouselBanner]
 * @property isNewProductListEnabled indicates if new product list is enabled. If it's not, the banner will not be shown.
 */
internal class NetworkToCategoryProductCarouselBannerMapper(private val isNewProductListEnabled: Boolean) :
    Mapper<Banner.ProductCarouselBanner?, NetworkBanner> {

    /**
     * For category id 123 this gives search?categories=123.
     */
    private fun toCategorySearchUrl(categoryId: String?): String = "search?categories=$categoryId"

    /**
     * Maps [origin] to a [Banner.ProductCarouselBanner]
     * @param origin [NetworkBanner] to be mapped
     * @return a [Banner.ProductCarouselBanner]
     */
    override fun map(origin: NetworkBanner): Banner.ProductCarouselBanner? {
        // `?:` binds tighter than `&&`. A null or blank action parameter, or the new product list
        // being off, yields null, and the list mapper then drops the banner. This check also keeps
        // a null category id out of the URL.
        val isValid = origin.actionParameter?.isNotBlank() ?: false && isNewProductListEnabled
        return if (isValid) {
            Banner.ProductCarouselBanner(
                id = origin.id?.toString() ?: "",
                title = origin.title ?: "",
                url = toCategorySearchUrl(origin.actionParameter),
                null
            )
        } else {
            null
        }
    }
}
