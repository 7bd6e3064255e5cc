package com.obvador.platform.view.product.list.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.pagination.adapter.DiffPagingAdapter

/**
 * ProductList Adapter that holds different kinds of items:
 *
 * NumberOfItems
 *
 * ProductListItem.UiListing
 *
 * Any custom item
 *
 */
abstract class ProductListAdapterBase<T : Any>(diffUtil: DiffUtil.ItemCallback<T>) : DiffPagingAdapter<T, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * The span count of an item at a given position.
     */
    abstract fun getSpanSize(position: Int): Int
}
