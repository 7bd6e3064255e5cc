package com.obvador.platform.view.product.filters.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * [RecyclerView.ViewHolder] that displays the data on a [FilterItem] entity.
 */
abstract class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Binds a filter to the [FilterViewHolder].
     *
     * @param uiFilter [FilterItem.CustomFilterItem] to bind.
     */
    internal abstract fun bind(uiFilter: FilterItem.CustomFilterItem)
}
