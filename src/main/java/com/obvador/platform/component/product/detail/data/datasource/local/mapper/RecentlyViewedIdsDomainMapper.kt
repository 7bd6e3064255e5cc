/*
 * Converts a stored Room row back into the domain RecentlyViewedIds.
 */
package com.obvador.platform.component.product.detail.data.datasource.local.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.data.datasource.local.model.LocalRecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds

class RecentlyViewedIdsDomainMapper :
    Mapper<RecentlyViewedIds, LocalRecentlyViewedIds> {

    override fun map(origin: LocalRecentlyViewedIds): RecentlyViewedIds {
        // Only listingId and id are passed on; the app identifier and timestamp are not.
        return RecentlyViewedIds(origin.listingId, origin.id)
    }
}
