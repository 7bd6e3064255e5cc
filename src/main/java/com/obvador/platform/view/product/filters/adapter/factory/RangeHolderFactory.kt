package com.obvador.platform.view.product.filters.adapter.factory

import android.view.View
import com.obvador.platform.view.product.filters.adapter.viewholder.RangeViewHolder

/**
 * Abstraction that creates new instances of [RangeViewHolder].
 */
interface RangeHolderFactory {
    /**
     * Takes a view, not a parent, so callers inflate the layout first.
     */
    fun createHolder(view: View): RangeViewHolder
}
