package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCardProduct
import com.obvador.platform.component.stories.domain.model.StoryCardProduct

/**
 * Implementation of [NetworkToDomainStoryCardProductMapper]
 */
class NetworkToDomainStoryCardProductMapperImpl : NetworkToDomainStoryCardProductMapper {

    /**
     * See [NetworkToDomainStoryCardProductMapper] for more details.
     */
    override fun mapStoryCardProduct(networkStoryCardProduct: NetworkStoryCardProduct): StoryCardProduct =
        StoryCardProduct(
            id = networkStoryCardProduct.id ?: 0,
            externalId = networkStoryCardProduct.externalID ?: "",
            colorGroupId = networkStoryCardProduct.colorGroupID ?: "",
            title = networkStoryCardProduct.title ?: "",
            thumbnailUrl = networkStoryCardProduct.thumbnailUrl ?: ""
        )
}
