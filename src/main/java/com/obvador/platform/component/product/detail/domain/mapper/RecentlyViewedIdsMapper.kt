/*
 * Turns a recently viewed entry into a listing reference by copying its id and listingId;
 * customData stays at its null default.
 */
package com.obvador.platform.component.product.detail.domain.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds

class RecentlyViewedIdsMapper : Mapper<Reference, RecentlyViewedIds> {
    override fun map(origin: RecentlyViewedIds): Reference {
        return Reference.Listing(
            id = origin.id,
            listingId = origin.listingId
        )
    }
}
