/*
 * Turns a network story card into a StoryAction chosen by the card's type. Product cards get a
 * mapped product list, category cards get category identifiers, and weblink cards get a URL. Every
 * action built here takes the card's label, or an empty one when it is missing, along with action
 * custom data from the injected mapper.
 */
package com.obvador.platform.component.stories.data.datasource.network.mapper

import com.obvador.platform.component.stories.data.datasource.network.model.NetworkStoryCard
import com.obvador.platform.component.stories.domain.model.StoryAction

class NetworkToDomainStoryCardActionMapperImpl(
    private val networkToDomainStoryCardProductListMapper: NetworkToDomainStoryCardProductListMapper,
    private val networkToDomainStoryCardActionCustomDataMapper: NetworkToDomainStoryCardActionCustomDataMapper
) : NetworkToDomainStoryCardActionMapper {

    /**
     * The type is lowercased before matching, so "Product" or "WEBLINK" also match. A null or
     * unrecognised type yields no action.
     */
    override fun mapStoryCardAction(networkStoryCard: NetworkStoryCard): StoryAction? =
        when (networkStoryCard.type?.lowercase()) {
            "product" -> networkStoryCard.mapProductAction()
            "category" -> networkStoryCard.mapCategoryAction()
            "weblink" -> networkStoryCard.mapWebLinkAction()
            else -> null
        }

    private fun NetworkStoryCard.mapCategoryAction(): StoryAction.CategoryAction {
        val actionLabel = this.actionLabel.orEmpty()
        val customData = networkToDomainStoryCardActionCustomDataMapper.mapStoryCardActionCustomData(this)
        // A missing categoryId becomes 0, and a missing navigationCategoryId becomes an empty
        // string.
        val categoryId = this.categoryId ?: 0
        val oldCategoryId = this.navigationCategoryId.orEmpty()
        return StoryAction.CategoryAction(
            label = actionLabel,
            customData = customData,
            oldCategoryId = categoryId,
            categoryId = oldCategoryId
        )
    }

    private fun NetworkStoryCard.mapProductAction(): StoryAction.ProductsAction {
        val actionLabel = this.actionLabel.orEmpty()
        val customData = networkToDomainStoryCardActionCustomDataMapper.mapStoryCardActionCustomData(this)
        // The card's products list, which may be null, goes to the product list mapper, and that
        // mapper decides what null yields.
        val productList = networkToDomainStoryCardProductListMapper.mapStoryCardProductList(this.products)
        return StoryAction.ProductsAction(
            label = actionLabel,
            customData = customData,
            products = productList
        )
    }

    private fun NetworkStoryCard.mapWebLinkAction(): StoryAction.LinkAction {
        val actionLabel = this.actionLabel.orEmpty()
        val customData = networkToDomainStoryCardActionCustomDataMapper.mapStoryCardActionCustomData(this)
        // A missing url becomes an empty string, so a LinkAction always gets a non-null url.
        val url = this.url.orEmpty()
        return StoryAction.LinkAction(
            label = actionLabel,
            customData = customData,
            url = url
        )
    }
}
