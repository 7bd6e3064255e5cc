package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCardProduct
import com.obvador.platform.component.stories.domain.model.StoryCardProduct

/**
 * The input list is nullable but the return type is not, so a missing product list must still
 * produce a list, such as an empty one.
 */
interface NetworkToDomainStoryCardProductListMapper {

    /**
     * Returns a list of story card product that is the mapped result of a list of network story card product.
     *
     * @param networkStoryCardProductList the list of network story card product object
     *
     * @return a list of mapped story card product
     */
    fun mapStoryCardProductList(networkStoryCardProductList: List<NetworkStoryCardProduct>?): List<StoryCardProduct>
}
