/*
 * Holder for custom wishlist rows that show nothing: bind ignores the item and leaves the view as
 * inflated.
 */
package com.obvador.platform.view.wishlistv3.adapter.viewholder

import android.view.View
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

open class EmptyCustomWishlistItemViewHolder(view: View) : CustomWishlistItemViewHolder(view) {

    override fun bind(customWishlistItem: WishlistEntry.CustomWishlistItem) {
    }
}
