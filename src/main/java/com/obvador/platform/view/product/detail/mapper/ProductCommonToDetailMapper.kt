/*
 * Reduces a UI product detail to the recently viewed identifiers by copying only its product id
 * and listing id.
 */
package com.obvador.platform.view.product.detail.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds
import com.obvador.platform.view.productcommon.model.UiProductDetail

/**
 * The map signature shows that Mapper's type arguments are the target first and the origin second.
 */
internal class ProductCommonToDetailMapper : Mapper<RecentlyViewedIds, UiProductDetail> {

    override fun map(origin: UiProductDetail): RecentlyViewedIds =
        RecentlyViewedIds(
            listingId = origin.listingId,
            id = origin.id
        )
}
