package com.quatato.android.infrastructure.ui.lists

import androidx.recyclerview.widget.DiffUtil

/**
 * A DiffUtil callback made of the two comparisons ItemDiffBuilder is given.
 */
internal class DiffItemCallback<T : Any>(
    private val itemsSameCallback: (T?, T?) -> Boolean,
    private val contentsSameCallback: (T?, T?) -> Boolean
) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = itemsSameCallback(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = contentsSameCallback(oldItem, newItem)
}
