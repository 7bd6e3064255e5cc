/*
 * Turns a domain RecentlyViewedIds into a Room row, taking the app identifier from the
 * CountryConfig.
 */
package com.obvador.platform.component.product.detail.data.datasource.local.mapper

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.product.detail.data.datasource.local.model.LocalRecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds

class DefaultRecentlyViewedIdsLocalMapper : RecentlyViewedIdsLocalMapper {

    override fun map(recentlyViewedIds: RecentlyViewedIds, countryConfig: CountryConfig): LocalRecentlyViewedIds {
        // Timestamp is left at its default, so the row records the moment of mapping.
        return LocalRecentlyViewedIds(recentlyViewedIds.listingId, recentlyViewedIds.id, countryConfig.appIdentifier)
    }
}
