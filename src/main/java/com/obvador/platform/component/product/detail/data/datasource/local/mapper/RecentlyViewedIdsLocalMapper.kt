/*
 * Contract for building a stored recently viewed row from domain ids, with the CountryConfig
 * supplying the app identifier that scopes the row.
 */
package com.obvador.platform.component.product.detail.data.datasource.local.mapper

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.product.detail.data.datasource.local.model.LocalRecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds

interface RecentlyViewedIdsLocalMapper {

    fun map(
        recentlyViewedIds: RecentlyViewedIds,
        countryConfig: CountryConfig
    ): LocalRecentlyViewedIds
}
