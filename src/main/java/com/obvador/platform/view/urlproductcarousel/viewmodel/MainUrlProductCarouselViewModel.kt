/*
 * Contract for a shared loader serving several carousels at once: card lists keyed by banner id,
 * sets of loading and errored banner ids, and a load trigger.
 */
package com.obvador.platform.view.urlproductcarousel.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.urlproductcarousel.model.UrlProductCarousel

interface MainUrlProductCarouselViewModel {

    val productCardsByBanner: LiveData<Map<String, List<ProductCard>>>

    val errorBannerIds: LiveData<Set<String>>

    val loadingBannerIds: LiveData<Set<String>>

    fun loadProductCarousel(urlProductCarousel: UrlProductCarousel)
}
