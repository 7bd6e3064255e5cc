/*
 * Turns a domain story action into the UI action that runs when a story card is tapped.
 * toUiStoryCardAction checks the action's subtype and hands it to one private builder for each
 * result. Links keep only the URL, while product-list and category actions also take the card
 * title as the page title. The constructor flag is fixed for the life of the mapper and picks the
 * new or the old list and category actions, which are keyed by different identifiers. A products
 * action with exactly one product opens that product's detail whatever the flag says.
 */
package com.obvador.platform.view.content.stories.mapper

import com.obvador.platform.component.stories.domain.model.StoryAction as DomainStoryAction
import com.obvador.platform.view.content.stories.model.UiStoryCardAction

/**
 * Default implementation of the [DomainToUiStoryActionMapper].
 */
class DefaultDomainToUiStoryActionMapper(
    private val useNewProductListAndNewCategories: Boolean
) : DomainToUiStoryActionMapper {

    // region Link Action.

    private fun mapShowWebLink(linkAction: DomainStoryAction.LinkAction): UiStoryCardAction.ShowWebLink {
        return UiStoryCardAction.ShowWebLink(url = linkAction.url)
    }

    // endregion

    // region Products action.

    private fun mapShowOldProductList(
        productsAction: DomainStoryAction.ProductsAction,
        storyCardTitle: String
    ): UiStoryCardAction.ShowOldProductList {
        // The old list is keyed by each product's externalId, in the same order as the domain
        // products.
        return UiStoryCardAction.ShowOldProductList(
            externalIds = productsAction.products.map { it.externalId },
            title = storyCardTitle
        )
    }

    private fun mapShowProductList(
        productsAction: DomainStoryAction.ProductsAction,
        storyCardTitle: String
    ): UiStoryCardAction.ShowProductList {
        // The new list is keyed by displayColorGroupId instead, so an empty products list gives an
        // empty ID list.
        return UiStoryCardAction.ShowProductList(
            productIds = productsAction.products.map { it.displayColorGroupId },
            title = storyCardTitle
        )
    }

    private fun mapShowProductDetail(productsAction: DomainStoryAction.ProductsAction): UiStoryCardAction.ShowProductDetail {
        // This is only reached when products holds exactly one entry, so index 0 is that single
        // product.
        val product = productsAction.products[0]

        // The detail carries both identifiers: displayColorGroupId becomes productId and
        // externalId becomes listingId.
        return UiStoryCardAction.ShowProductDetail(
            productId = product.displayColorGroupId,
            listingId = product.externalId
        )
    }

    // endregion

    // region Categories action.

    private fun mapShowOldCategory(
        categoryAction: DomainStoryAction.CategoryAction,
        storyCardTitle: String
    ): UiStoryCardAction.ShowOldCategory {
        // The old category is addressed by the integer oldCategoryId.
        return UiStoryCardAction.ShowOldCategory(
            id = categoryAction.oldCategoryId, title = storyCardTitle
        )
    }

    private fun mapShowCategory(
        categoryAction: DomainStoryAction.CategoryAction,
        storyCardTitle: String
    ): UiStoryCardAction.ShowCategory {
        // The new category is addressed by the string categoryId.
        return UiStoryCardAction.ShowCategory(
            id = categoryAction.categoryId, title = storyCardTitle
        )
    }

    // endregion

    // region Common (aggregation of the above).

    override fun toUiStoryCardAction(
        storyCardAction: DomainStoryAction,
        storyCardTitle: String
    ): UiStoryCardAction {
        // The when has no else branch, so it compiles only while these three cases cover every
        // DomainStoryAction subtype.
        return when (storyCardAction) {
            is DomainStoryAction.ProductsAction -> {
                // For example, one product goes to detail, while zero, two or more products go to
                // a list, and the flag then picks new or old.
                if (storyCardAction.products.size == 1) {
                    mapShowProductDetail(storyCardAction)
                } else {
                    if (useNewProductListAndNewCategories) {
                        mapShowProductList(storyCardAction, storyCardTitle)
                    } else {
                        mapShowOldProductList(storyCardAction, storyCardTitle)
                    }
                }
            }
            is DomainStoryAction.CategoryAction -> {
                // Categories follow the same flag as product lists, so both switch together.
                if (useNewProductListAndNewCategories) {
                    mapShowCategory(storyCardAction, storyCardTitle)
                } else {
                    mapShowOldCategory(storyCardAction, storyCardTitle)
                }
            }
            is DomainStoryAction.LinkAction -> mapShowWebLink(storyCardAction)
        }
    }

    // endregion
}
