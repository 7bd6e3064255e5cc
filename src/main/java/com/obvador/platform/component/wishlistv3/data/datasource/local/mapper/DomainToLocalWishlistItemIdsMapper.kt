/*
 * Converts a domain WishlistItemId into a LocalWishlistItemIds row for storage under a given app
 * identifier. Each of the three id levels fills the row's id with its most specific identifier and
 * leaves the finer-grained fields null. LocalToDomainWishlistItemIdsMapper reads those null fields
 * back to rebuild the same level. customData is converted through the injected mapper only when it
 * is present; otherwise it stays null.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.local.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId

class DomainToLocalWishlistItemIdsMapper(
    private val customAnyToMapMapper: @JvmSuppressWildcards Mapper<Map<String, Any>, Any>
) : WishlistItemIdsMapper {

    /**
     * For a listing-level id, the row id is the listingId and variantId is left null. For example,
     * productId "p1" and listingId "l1" give id "l1", listingId "l1" and variantId null, which
     * reads back as ListingLevel.
     */
    private fun mapFirstVariant(listingLevel: WishlistItemId.ListingLevel, appIdentifier: String) =
        LocalWishlistItemIds(
            id = listingLevel.listingId,
            productId = listingLevel.productId,
            listingId = listingLevel.listingId,
            variantId = null,
            appIdentifier = appIdentifier,
            customData = listingLevel.customData?.let { customAnyToMapMapper.map(it) }
        )

    /**
     * For a product-level id, the row id is the productId. Both listingId and variantId are null,
     * so the reverse mapper falls through to ProductLevel.
     */
    private fun mapSecondVariant(productLevel: WishlistItemId.ProductLevel, appIdentifier: String) =
        LocalWishlistItemIds(
            id = productLevel.productId,
            productId = productLevel.productId,
            listingId = null,
            variantId = null,
            appIdentifier = appIdentifier,
            customData = productLevel.customData?.let { customAnyToMapMapper.map(it) }
        )

    /**
     * For a variant-level id, the row id is the variantId and all three ids are kept. The non-null
     * variantId is what makes the reverse mapper pick VariantLevel.
     */
    private fun mapThirdVariant(variantLevel: WishlistItemId.VariantLevel, appIdentifier: String) =
        LocalWishlistItemIds(
            id = variantLevel.variantId,
            productId = variantLevel.productId,
            listingId = variantLevel.listingId,
            variantId = variantLevel.variantId,
            appIdentifier = appIdentifier,
            customData = variantLevel.customData?.let { customAnyToMapMapper.map(it) }
        )

    /**
     * The when has no else branch, so it compiles only while these three cases cover every kind of
     * WishlistItemId. Adding a new kind therefore needs a new branch here.
     */
    override fun map(wishlistItemIds: WishlistItemId, appIdentifier: String): LocalWishlistItemIds =
        when (wishlistItemIds) {
            is WishlistItemId.ProductLevel ->
                mapSecondVariant(
                    productLevel = wishlistItemIds,
                    appIdentifier = appIdentifier
                )
            is WishlistItemId.ListingLevel ->
                mapFirstVariant(
                    listingLevel = wishlistItemIds,
                    appIdentifier = appIdentifier
                )
            is WishlistItemId.VariantLevel ->
                mapThirdVariant(
                    variantLevel = wishlistItemIds,
                    appIdentifier = appIdentifier
                )
        }
}
