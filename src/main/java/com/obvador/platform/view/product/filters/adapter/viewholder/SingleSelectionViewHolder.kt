package com.obvador.platform.view.product.filters.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem

/**
 * [RecyclerView.ViewHolder] that displays the data on a [UiFilterMultiSelectionItem] entity.
 */
abstract class SingleSelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Binds a filter to the [SingleSelectionViewHolder].
     *
     * @param uiFilter [UiFilterMultiSelectionItem] to bind.
     */
    internal abstract fun bind(uiFilter: UiFilterMultiSelectionItem)
}
