package com.obvador.platform.view.product.list.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base row view holder used inside a [ProductListAdapterBase], shows the number of items.
 *
 * @param view the item view
 */
abstract class NumberOfItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Binds the `numberOfItems` to the corresponding item view
     *
     * @param numberOfItems the number of items
     */
    abstract fun bind(numberOfItems: Int)
}
