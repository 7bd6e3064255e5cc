/*
 * Sets a TextView to a filter title, with the selection count added when the list has items.
 */
package com.obvador.platform.view.product.filters.adapter.viewholder

import android.widget.TextView
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import com.obvador.platform.view.product.list.ProductListStrings

internal fun TextView.setFilterCountText(list: List<UiFilterMultiSelectionItem>?, title: String?) {
    // A null list or title leaves the existing text untouched; a list of three items formats the
    // count as 3.
    if (list == null || title == null) {
        return
    } else if (list.isEmpty()) {
        text = context.getString(ProductListStrings.filterTitle, title)
    } else {
        text = context.getString(ProductListStrings.filterTitleWithCount, title, list.size)
    }
}
