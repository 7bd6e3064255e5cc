package com.obvador.platform.view.product.filters.adapter.factory

import android.view.ViewGroup
import com.obvador.platform.view.product.filters.adapter.viewholder.FilterViewHolder

/**
 * Abstraction that creates new instances of [FilterViewHolder].
 */
interface FilterViewHolderFactory {

    /**
     * Creates a new view holder.
     *
     * @param parent ViewGroup where the item will be added.
     * @param viewType ViewType to create.
     * @return The created [FilterViewHolder].
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder
}
