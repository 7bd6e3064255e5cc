/*
 * Base holder for custom wishlist rows; subclasses fill the recycled view from a
 * CustomWishlistItem on each bind.
 */
package com.obvador.platform.view.wishlistv3.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

abstract class CustomWishlistItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(customWishlistItem: WishlistEntry.CustomWishlistItem)
}
