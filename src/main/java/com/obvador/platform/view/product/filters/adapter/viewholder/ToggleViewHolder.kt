/*
 * Base RecyclerView holder whose subclasses bind a toggle filter item to their view each time bind
 * is called.
 */
package com.obvador.platform.view.product.filters.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.product.filters.model.FilterItem

abstract class ToggleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    internal abstract fun bind(uiFilter: FilterItem.ToggleFilterItem)
}
