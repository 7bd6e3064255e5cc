/*
 * Converts one network variant group to a domain VariantGroup. Missing form variation ids and
 * images become empty lists, and the name passes through. Pricing is mapped only when a price
 * range exists, because the injected price mapper takes a non-null price; otherwise pricing is
 * null.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListingPrice
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkVariantGroup
import com.obvador.platform.component.product.list.domain.model.VariantGroup

internal class NetworkVariantGroupMapper(
    private val networkToDomainProductListingPriceMapper: Mapper<Price, NetworkListingPrice>
) : Mapper<VariantGroup, NetworkVariantGroup> {
    override fun map(origin: NetworkVariantGroup) = VariantGroup(
        formsIds = origin.formVariationIds ?: emptyList(),
        images = origin.images ?: emptyList(),
        name = origin.name,
        pricing = origin.priceRange?.let(networkToDomainProductListingPriceMapper::map)
    )
}
