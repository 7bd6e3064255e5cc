/*
 * Base holder for wishlist product rows; subclasses fill the recycled view from a WishlistItem on
 * each bind.
 */
package com.obvador.platform.view.wishlistv3.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

abstract class WishlistItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(uiWishlistItem: WishlistEntry.WishlistItem)
}
