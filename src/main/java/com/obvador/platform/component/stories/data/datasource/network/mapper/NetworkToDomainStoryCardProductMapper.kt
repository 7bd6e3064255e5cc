package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCardProduct
import com.obvador.platform.component.stories.domain.model.StoryCardProduct

/**
 * One network product maps to exactly one domain product. Because the return is non-null, a single
 * product cannot be skipped here.
 */
interface NetworkToDomainStoryCardProductMapper {

    /**
     * Returns a story card product that is the mapped result of a network story card product.
     *
     * @param networkStoryCardProduct the network story card product object
     *
     * @return a story card product from a mapped network story card product
     */
    fun mapStoryCardProduct(networkStoryCardProduct: NetworkStoryCardProduct): StoryCardProduct
}
