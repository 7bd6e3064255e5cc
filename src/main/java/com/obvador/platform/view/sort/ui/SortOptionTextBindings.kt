/*
 * Binds a domain sort option to a TextView, setting the visible title and an accessibility
 * description formatted from that title.
 */
package com.obvador.platform.view.sort.ui

import android.widget.TextView
import com.obvador.platform.component.sort.domain.model.SortOption
import com.obvador.platform.view.sort.R

/**
 * A specialization of [setText] for [SortOption].
 *
 * @see SortOption
 */
fun TextView.bindSortOption(sortOption: SortOption?) {
    // A null option leaves the view's existing text and content description as they were.
    if (sortOption != null) {
        text = sortOption.title
        contentDescription = context.getString(R.string.sort_title, sortOption.title)
    }
}
