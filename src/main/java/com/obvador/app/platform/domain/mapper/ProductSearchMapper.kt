package com.obvador.app.platform.domain.mapper

import com.obvador.app.platform.domain.product.search.models.SearchItem
import javax.inject.Inject

/**
 * [ProductSearchMapper] is a domain mapper that rebuilds a search item with a fixed type
 */
class ProductSearchMapper @Inject constructor() :
    DomainMapper {

    /**
     * Map a [SearchItem] to a new [SearchItem] built from it with type 2
     *
     * @param [origin] The resource to be mapped
     *
     * @return The search item resource mapped
     */
    override fun map(origin: SearchItem): SearchItem =
        SearchItem.newBuilder(origin)
            .setType(2)
            .build()
}
