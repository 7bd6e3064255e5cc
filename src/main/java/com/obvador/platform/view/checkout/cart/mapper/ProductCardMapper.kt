/*
 * Turns a cart item into a ProductCard for display. map copies identifiers, brand, title and
 * custom data and wraps the thumbnail as the only image. It also derives the stock type, badge and
 * selected forms, with buildAttributes supplying the forms using localized labels from the
 * injected Resources.
 */
package com.obvador.platform.view.checkout.cart.mapper

import android.content.res.Resources
import com.obvador.app.platform.mapper.Mapper
import com.obvador.cart.R
import com.obvador.platform.model.StockType
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcard.model.ProductForm
import com.obvador.platform.view.checkout.cart.model.CartEntry

/**
 * Contains the logic to map a [CartEntry.CartItem] to a [ProductCard] using any custom data from
 * the item.
 */
class ProductCardMapper(
    private val resources: Resources
) : Mapper<ProductCard, CartEntry.CartItem> {

    private fun buildAttributes(origin: CartEntry.CartItem): List<ProductForm> {
        val selectedForms = mutableListOf<ProductForm>()

        // Blank values, including whitespace only, are skipped, so an item with color Red and a
        // blank variant name yields a single form.
        if (origin.color.isNotBlank()) {
            selectedForms.add(
                ProductForm(
                    name = resources.getString(R.string.cart_form_color),
                    value = origin.color
                )
            )
        }

        // The variant name is shown under the size label.
        if (origin.variantName.isNotBlank()) {
            selectedForms.add(
                ProductForm(
                    name = resources.getString(R.string.cart_form_size),
                    value = origin.variantName
                )
            )
        }

        // Order is color first, then size; the list is empty when both are blank.
        return selectedForms
    }

    override fun map(origin: CartEntry.CartItem): ProductCard {
        // Only the first promotion's message becomes the badge, so no promotions gives a null
        // badge; isInStock false maps to OutOfStock.
        return ProductCard(
            productId = origin.productId,
            listingId = origin.listingId,
            images = listOf(origin.thumbnailUrl),
            brand = origin.brand,
            name = origin.title,
            pricing = null,
            stockType = if (origin.isInStock) StockType.InStock else StockType.OutOfStock,
            badge = origin.promotions.firstOrNull()?.message,
            selectedForms = buildAttributes(origin),
            customData = origin.customData
        )
    }
}
