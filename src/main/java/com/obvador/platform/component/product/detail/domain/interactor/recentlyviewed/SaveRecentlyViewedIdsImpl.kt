/*
 * Saves one product's recently viewed ids under the current country config by passing both to the
 * repository.
 */
package com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.repository.RecentlyViewedRepository

/**
 * Implementation of the [SaveRecentlyViewedIds]
 */
class SaveRecentlyViewedIdsImpl(
    private val recentlyViewedProductsRepository: RecentlyViewedRepository,
    private val getCurrentCountryConfig: GetCountryConfig
) : SaveRecentlyViewedIds {

    /**
     * The country config is read when save is called, so the returned Completable stores the ids
     * against the country that was current at that moment.
     */
    override fun save(recentlyViewedIds: RecentlyViewedIds) = recentlyViewedProductsRepository.saveRecentlyViewedId(recentlyViewedIds, getCurrentCountryConfig())
}
