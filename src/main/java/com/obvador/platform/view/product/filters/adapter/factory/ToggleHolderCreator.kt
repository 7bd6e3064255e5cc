package com.obvador.platform.view.product.filters.adapter.factory

import android.view.View
import com.obvador.platform.view.product.filters.adapter.viewholder.ToggleViewHolder

/**
 * Abstraction that creates new instances of [ToggleViewHolder].
 */
interface ToggleHolderCreator {
    /**
     * The returned holder's bind accepts only FilterItem.ToggleFilterItem values.
     */
    fun createHolder(view: View): ToggleViewHolder
}
