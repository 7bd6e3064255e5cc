/*
 * Contract for turning an already inflated item view into a multi-selection filter view holder.
 */
package com.obvador.platform.view.product.filters.adapter.factory

import android.view.View
import com.obvador.platform.view.product.filters.adapter.viewholder.MultiSelectionViewHolder

interface MultiSelectionHolderCreator {
    fun createHolder(view: View): MultiSelectionViewHolder
}
