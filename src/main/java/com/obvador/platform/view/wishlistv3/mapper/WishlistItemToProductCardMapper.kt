package com.obvador.platform.view.wishlistv3.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcard.model.ProductForm
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

class WishlistItemToProductCardMapper : Mapper<ProductCard, WishlistEntry.WishlistItem> {
    override fun map(origin: WishlistEntry.WishlistItem) = origin.run {
        // Only the first image is kept. An empty list is passed through because subList(0, 1)
        // would throw on it. The badge is the first one or null.
        ProductCard(
            productId = productId,
            listingId = listingId,
            images = if (images.isEmpty()) images else images.subList(0, 1),
            brand = brand.orEmpty(),
            name = name,
            selectedForms = addToCartViewDTO.currentSelection.toVariantItems(),
            pricing = pricing,
            stockType = stockType,
            badge = badges.getOrNull(0),
            customData = customData
        )
    }

    // region private
    private fun FormSelection<WishlistVariant>.toVariantItems() =
        selectedFormList.map { ProductForm(name = it.name, value = it.value) }
    // endregion
}
