/*
 * Streams recently viewed ids for whichever country config is current, starting a new repository
 * stream each time the config emits.
 */
package com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed

import com.obvador.app.platform.domain.interactor.countryconfig.ObserveCountryConfig
import com.obvador.platform.component.product.detail.domain.repository.RecentlyViewedRepository

/**
 * Implementation of [ObserveRecentlyViewedIds]
 */

class ObserveRecentlyViewedIdsImpl(
    private val recentlyViewedProductsRepository: RecentlyViewedRepository,
    private val observeCurrentCountryConfig: ObserveCountryConfig
) : ObserveRecentlyViewedIds {

    /**
     * switchMap disposes the previous country's id stream, so an older country's ids stop once a
     * new config arrives.
     */
    override fun invoke() =
        observeCurrentCountryConfig().switchMap(recentlyViewedProductsRepository::getRecentlyViewedIds)
}
