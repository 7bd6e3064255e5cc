package com.obvador.app.platform.presentation.main.banners.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Base ListAdapter for banner lists that also reports how many grid columns each item occupies.
 */
abstract class BaseBannerAdapter<T, M : RecyclerView.ViewHolder>(
    diffUtil: DiffUtil.ItemCallback<T>
) : ListAdapter<T, M>(diffUtil) {
    /**
     * Get the span size for the item at a particular position.
     *
     * @param position the item's position
     * @return the number of columns the item occupies
     */
    abstract fun getSpanSize(position: Int): Int
}
