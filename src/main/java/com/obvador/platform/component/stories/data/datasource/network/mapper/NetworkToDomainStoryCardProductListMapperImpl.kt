/*
 * Maps a nullable list of network products to domain products, handing each element to the
 * injected single-product mapper, which owns all per-field defaults.
 */
package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCardProduct
import com.obvador.platform.component.stories.domain.model.StoryCardProduct

/**
 * Implementation of [NetworkToDomainStoryCardProductListMapper]
 */
class NetworkToDomainStoryCardProductListMapperImpl(
    private val productMapper: NetworkToDomainStoryCardProductMapper
) : NetworkToDomainStoryCardProductListMapper {

    /**
     * See [NetworkToDomainStoryCardProductListMapper] for more details.
     */
    override fun mapStoryCardProductList(networkStoryCardProductList: List<NetworkStoryCardProduct>?): List<StoryCardProduct> {
        // Null input gives an empty list, never null; otherwise order and size are kept, so three
        // inputs yield three products.
        return networkStoryCardProductList
            ?.map { networkProduct -> productMapper.mapStoryCardProduct(networkProduct) }
            ?: emptyList()
    }
}
