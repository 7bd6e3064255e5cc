/*
 * Converts a keyed map of network variants into a list of domain variants by passing each value
 * through the injected variant mapper.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkVariant
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant

/**
 * Used to map a list of variants
 */
class VariantsMapper(
    private val networkToDomainVariantMapper: Mapper<ProductDetailVariant, NetworkVariant>
) : ListMapper2<List<ProductDetailVariant>, Map<String, NetworkVariant>?> {

    /**
     * Keys are dropped, the list follows the map's value iteration order, and a null map yields an
     * empty list.
     */
    override fun map(origin: Map<String, NetworkVariant>?): List<ProductDetailVariant> = origin?.values?.map { variant ->
        networkToDomainVariantMapper.map(variant)
    } ?: emptyList()
}
