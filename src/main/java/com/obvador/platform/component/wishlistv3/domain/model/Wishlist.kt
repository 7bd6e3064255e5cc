/*
 * Pairs a paged stream of wishlist items with a separate stream of the wishlist's summary data.
 */
package com.obvador.platform.component.wishlistv3.domain.model

import androidx.paging.PagingData
import io.reactivex.Observable

data class Wishlist(
        val wishlistItemList: Observable<PagingData<WishlistItem>>,
        val wishlistData: Observable<WishlistData>
)
