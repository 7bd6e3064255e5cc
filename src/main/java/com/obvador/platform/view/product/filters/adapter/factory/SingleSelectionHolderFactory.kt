package com.obvador.platform.view.product.filters.adapter.factory

import android.view.View
import com.obvador.platform.view.product.filters.adapter.viewholder.SingleSelectionViewHolder

/**
 * Abstraction that creates new instances of [SingleSelectionViewHolder].
 */
interface SingleSelectionHolderFactory {
    /**
     * Takes a view, not a parent, so the caller chooses and inflates the layout.
     */
    fun createHolder(view: View): SingleSelectionViewHolder
}
