package com.obvador.platform.view.product.filters.adapter.viewholder

import android.view.View
import com.obvador.platform.view.product.filters.model.FilterItem

/**
 * [FilterViewHolder] that does nothing.
 */
internal open class HeaderViewHolder(view: View) : FilterViewHolder(view) {

    /**
     * The class is open, so a subclass can override this when a header needs data.
     */
    override fun bind(uiFilter: FilterItem.CustomFilterItem) {
        // Do nothing, just a header with no data to bind.
    }
}
