/*
 * Row type the swipe-to-like adapter works with; subclasses render one listing in bind, which is
 * called on each rebind.
 */
package com.obvador.platform.view.swipetolike.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.product.list.model.ProductListItem

abstract class SwipeToLikeViewHolderBase(
    view: View
) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: ProductListItem.UiListing)
}
