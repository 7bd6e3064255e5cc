/*
 * Base holder for the item-count row; subclasses update the recycled view from a NumberOfItems
 * entry on each bind.
 */
package com.obvador.platform.view.wishlistv3.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.wishlistv3.model.WishlistEntry

abstract class NumberOfItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(numberOfItems: WishlistEntry.NumberOfItems)
}
