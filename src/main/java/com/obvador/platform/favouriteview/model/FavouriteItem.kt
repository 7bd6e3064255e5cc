/*
 * Favourite product entry; priceToPay is null when no supported price type was mapped.
 */
package com.obvador.platform.favouriteview.model

data class FavouriteItem(
    val productId: String,
    val listingId: String,
    val title: String,
    val priceToPay: Float?
)
