package com.obvador.platform.view.wishlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.presentation.wishlist.viewModel.WishListViewModel
import com.obvador.platform.view.wishlist.model.WishlistState

/**
 * Convenient method to obtain the wishlist items mapped from wishlist presentation model.
 *
 * @return Transformed [LiveData] to wishlist items.
 */
fun WishListViewModel.toWishListItemsLiveData(): LiveData<List<WishlistState>> =
    wishListItems.map { toWishListItems(it) }

/**
 * Builds the item count entry followed by one entry per product.
 */
private fun toWishListItems(items: List<Product>): List<WishlistState> =
    (listOf(WishlistState.ItemCountState(items.size)) + items.map { WishlistState.ProductState(it) }).toList()
