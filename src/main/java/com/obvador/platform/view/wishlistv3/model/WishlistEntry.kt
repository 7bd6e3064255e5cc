/*
 * Defines the closed set of entry kinds a wishlist list is built from, all keyed by a shared
 * string id. Because the class is sealed, a when over WishlistEntry can cover the three subtypes
 * without an else branch.
 */
package com.obvador.platform.view.wishlistv3.model

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant
import com.obvador.platform.model.StockType
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto

/**
 * id is open so each subtype redeclares it as its own constructor property and passes that same
 * value up to the base.
 */
sealed class WishlistEntry(open val id: String) {
  data class NumberOfItems(override val id: String, val count: Int) : WishlistEntry(id)

  /**
   * Holds the product, pricing, stock and add-to-cart data for one item. Its customData may be
   * null, unlike CustomWishlistItem's.
   */
  data class WishlistItem(
    override val id: String,
    val wishlistItemIds: com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId,
    val productId: String,
    val listingId: String,
    val variantId: String?,
    val badges: List<String>,
    val messages: List<String>,
    val images: List<String>,
    val brand: String?,
    val name: String,
    val pricing: Price,
    val stockType: StockType,
    val addToCartViewDTO: AddToCartViewDto<WishlistVariant>,
    val customData: Any?,
  ) : WishlistEntry(id)

  data class CustomWishlistItem(
    override val id: String,
    val itemType: Int,
    val customData: Any,
  ) : WishlistEntry(id)
}
