/*
 * Base RecyclerView holder that subclasses implement to show a multi-selection filter item, which
 * they receive through bind.
 */
package com.obvador.platform.view.product.filters.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.product.filters.model.FilterItem

abstract class MultiSelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    internal abstract fun bind(uiFilter: FilterItem.MultiSelectionFilterItem)
}
