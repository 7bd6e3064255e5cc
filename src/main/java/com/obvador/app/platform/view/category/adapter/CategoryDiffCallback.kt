/*
 * Compares two lists of category rows for DiffUtil. setOldItems and setNewItems must both be
 * called before calculateDiff, because every method reads the stored lists, and both lists start
 * empty. Rows are matched by category id, and a matched pair counts as unchanged only when its
 * status and its level are both equal.
 */
package com.obvador.app.platform.view.category.adapter

import androidx.recyclerview.widget.DiffUtil
import com.obvador.app.platform.presentation.category.model.PresentationCategory
import javax.inject.Inject

class CategoryDiffCallback @Inject constructor(): DiffUtil.Callback() {

    private var oldItems: List<PresentationCategory> = emptyList()
    private var newItems: List<PresentationCategory> = emptyList()

    private fun sameTypeAt(oldItemPosition: Int, newItemPosition: Int): Boolean =
             oldItems[oldItemPosition].level == newItems[newItemPosition].level

    private fun sameCodeAt(oldItemPosition: Int, newItemPosition: Int): Boolean =
             oldItems[oldItemPosition].status == newItems[newItemPosition].status


    /**
     * Example: an old row and a new row share an id and a level, but their status goes from one
     * value to another. The pair is still the same row, but its contents differ, so DiffUtil
     * reports a change to that row rather than a move, insert or removal.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            sameCodeAt(oldItemPosition, newItemPosition) &&
            sameTypeAt(oldItemPosition, newItemPosition)

    /**
     * Rows with equal category ids count as the same row. Only those pairs are then compared by
     * status and level in areContentsTheSame.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
             oldItems[oldItemPosition].category.id ==
                newItems[newItemPosition].category.id

    override fun getNewListSize(): Int =
            newItems.size

    override fun getOldListSize(): Int =
            oldItems.size

    fun setOldItems(items: List<PresentationCategory>) {
        oldItems = items
    }

    fun setNewItems(items: List<PresentationCategory>) {
        newItems = items
    }

}
