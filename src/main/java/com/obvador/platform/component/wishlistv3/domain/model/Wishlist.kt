package com.obvador.platform.component.wishlistv3.domain.model

import androidx.paging.PagingData as p0
import io.reactivex.Observable as m

/**
 * Items and summary data are held as separate fields, each in its own wrapper type.
 */
data class Wishlist(
        val wishlistItemList: m<p0<WishlistItem>>,
        val wishlistData: m<WishlistData>
)
