/*
 * Shows categories as a flat list of rows and applies changes through a computed diff instead of a
 * full reload. setItems flattens the given categories, hands the current rows and the new rows to
 * CategoryDiffCallback, computes the diff, replaces the stored rows, and then sends the changes to
 * the RecyclerView.
 */
package com.obvador.app.platform.view.category.adapter

import androidx.recyclerview.widget.DiffUtil
import com.obvador.app.platform.presentation.base.adapter.FactoryAdapter
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.category.adapter.CategoryFlattener
import com.obvador.app.platform.presentation.category.model.PresentationCategory
import javax.inject.Inject

class CategoryAdapter @Inject constructor(viewHolderFactory: ItemViewHolderFactory<PresentationCategory>,
                                          private val filterAdapter: CategoryFlattener,
                                          private val categoryDiffCallback: CategoryDiffCallback
) : FactoryAdapter<PresentationCategory>(viewHolderFactory) {

    override fun setItems(adapterSource: List<PresentationCategory>) {
        val categories = filterAdapter.flatten(adapterSource)

        categoryDiffCallback.setOldItems(getItems())
        categoryDiffCallback.setNewItems(categories)

        // The diff is computed before the rows are cleared, because the callback reads the old
        // rows from what getItems returns.
        val diffResult = DiffUtil.calculateDiff(categoryDiffCallback)

        getItems().clear()
        getItems().addAll(categories)

        diffResult.dispatchUpdatesTo(this)
    }
}
