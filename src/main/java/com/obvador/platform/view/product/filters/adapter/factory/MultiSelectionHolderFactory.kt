/*
 * Builds multi-selection filter holders, giving each one the same detail-opening callback and the
 * same recycled-view pool for its nested list.
 */
package com.obvador.platform.view.product.filters.adapter.factory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.product.filters.adapter.viewholder.MultiSelectionFilterViewHolder
import com.obvador.platform.view.product.filters.adapter.viewholder.MultiSelectionViewHolder
import com.obvador.platform.view.product.filters.model.FilterItem

class MultiSelectionHolderFactory(
    private val openMultiSelectionDetailAction: (FilterItem.MultiSelectionFilterItem) -> Unit
) : MultiSelectionHolderCreator {

    /**
     * One pool per factory instance, so the nested RecyclerViews of all holders it creates share
     * and reuse row views.
     */
    private val recyclerViewPool = RecyclerView.RecycledViewPool()

    override fun createHolder(view: View): MultiSelectionViewHolder {
        return MultiSelectionFilterViewHolder(view, openMultiSelectionDetailAction, recyclerViewPool)
    }
}
