package com.obvador.platform.view.product.list.adapter.factory

import android.view.ViewGroup
import com.obvador.platform.view.product.list.adapter.viewholder.CustomProductListItemViewHolder

/**
 * Factory interface used to generate the viewHolders for custom products list items.
 */
fun interface CustomProductListViewHolderFactory {

    /**
     * Receives the parent and view type, so implementations inflate the item view themselves.
     */
    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CustomProductListItemViewHolder
}
