/*
 * Base RecyclerView holder that subclasses implement to bind a price filter item to their view.
 */
package com.obvador.platform.view.product.filters.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.product.filters.model.FilterItem

abstract class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    internal abstract fun bind(uiFilter: FilterItem.PriceFilterItem)
}
