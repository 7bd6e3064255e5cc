/*
 * Inflates the filter header layout and wraps it in a header view holder; viewType is never read,
 * so every requested type gets a header.
 */
package com.obvador.platform.view.product.filters.adapter.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.product.filters.adapter.viewholder.FilterViewHolder
import com.obvador.platform.view.product.filters.adapter.viewholder.HeaderViewHolder
import com.obvador.platform.view.product.list.ProductListLayoutIds

/**
 * Class that creates new instances of [FilterViewHolder] with the default layouts.
 */
class FilterLayoutFactory : FilterViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val headerResourceId = parent.context.resources.resolveResourceId(ProductListLayoutIds.filterHeaderLayout)
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies layout params.
        val view = inflater.inflate(headerResourceId, parent, false)
        return HeaderViewHolder(view)
    }
}
