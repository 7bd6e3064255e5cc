/*
 * Model passed to the wishlist button's setUp: title, optional price and item id.
 */
package com.obvador.platform.view.addtowishlistv3.model

import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId

data class AddToWishlistDTO(
    val title: String,
    val priceToPay: Float?,
    val wishlistItemIds: WishlistItemId
)
