/*
 * Converts one paired network wishlist entry (its saved ids plus the fetched item) into a domain
 * WishlistItem. Ids, forms, variants and custom data go to the injected mappers. The default
 * variant id is worked out first and then handed to the preselection mapper, so the preselected
 * forms come from the same variant the item reports as its default. A missing product id becomes
 * an empty string, missing badges and messages become empty lists, and customData stays null when
 * the item has none.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistVariant
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItem
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant

class NetworkWishlistItemMapper(
    private val networkToDomainWishlistItemIdsMapper: Mapper<WishlistItemId, NetworkWishlistItemIds>,
    private val networkToDomainFormListMapper: Mapper<List<List<SelectableForm>>, List<NetworkFormList>?>,
    private val networkToDomainWishlistVariantListMapper: Mapper<List<WishlistVariant>, List<NetworkWishlistVariant>?>,
    private val getPreselectedFormList: WishlistItemToSelectionsMapper,
    private val customDataMapper: Mapper<Any?, Map<String, Any>>
) : Mapper<WishlistItem, PaginationWishlistItem> {
    override fun map(origin: PaginationWishlistItem): WishlistItem {
        // Computed once and reused below, so defaultVariantId and preselectedForms always refer to
        // the same variant.
        val defaultVariantId = getDefaultVariantId(origin)
        return WishlistItem(
            wishlistItemIds = networkToDomainWishlistItemIdsMapper.map(origin.ids),
            productId = origin.item.id ?: "",
            defaultVariantId = defaultVariantId,
            badges = origin.item.promotion?.badges ?: emptyList(),
            messages = origin.item.promotion?.messages ?: emptyList(),
            forms = networkToDomainFormListMapper.map(origin.item.forms),
            preselectedForms = getPreselectedFormList.mapToSelections(
                defaultVariantId = defaultVariantId,
                paginationWishlistItem = origin
            ),
            variants = networkToDomainWishlistVariantListMapper.map(origin.item.variants?.values?.toList()),
            brand = origin.item.details?.brand,
            customData = origin.item.customData?.let { customDataMapper.map(it) }
        )
    }

    /**
     * Tries, in order: the variant whose id equals the saved variantId, then the variant whose
     * listingId equals the saved listingId, then the item's meta default, then an empty string.
     * For example, with no saved variantId and a saved listingId of L1 held by variant V2, the
     * result is V2.
     */
    private fun getDefaultVariantId(origin: PaginationWishlistItem): String {
        // A null saved variantId counts as no match, so variants whose own id is null are never
        // picked.
        val variantId = origin.item.variants?.values?.firstOrNull { variant ->
            origin.ids.variantId?.let { it == variant.id } ?: false
        }?.id
        val listingId = origin.item.variants?.values?.firstOrNull { variant ->
            origin.ids.listingId?.let { it == variant.listingId } ?: false
        }?.id
        return variantId ?: listingId ?: origin.item.meta?.defaultVariantId ?: ""
    }

}
