package com.obvador.platform.view.product.list.model

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.list.domain.model.Review
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * An item of the product list: the number-of-items header, a listing or a custom item. The key
 * tells items apart when the list changes.
 */
sealed class ProductListItem(open val key: String) {

    /**
     * The header with the number of items of the list.
     */
    data class NumberOfItems(override val key: String, val count: Int) : ProductListItem(key)

    /**
     * A listing as the list shows it: the variant group picked for it gives its name, images,
     * form ids and pricing.
     */
    data class UiListing(
        val listingId: String,
        val productId: String,
        val brand: String?,
        val name: String,
        val review: Review,
        val badges: List<String>,
        val messages: List<String>,
        val forms: List<List<UiFormWithStock>>,
        val selectedForms: List<String>,
        val images: List<String>,
        val isThereMoreVariantGroups: Boolean,
        val pricing: Price,
        val addToWishlist: AddToWishlistDTO?,
        val customData: Any?
    ) : ProductListItem(listingId)

    /**
     * An item of a client's own view type, given by its index.
     */
    data class CustomProductListItem(override val key: String, val index: Int) : ProductListItem(key)
}
