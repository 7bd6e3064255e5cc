/*
 * Shows UiCategory rows in a RecyclerView and diffs each submitted list by category id and by full
 * equality. Every row inflates the same category_item layout, and the injected factory decides
 * which view holder class wraps it.
 */
package com.obvador.platform.view.catalogue.categoriesv2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.catalogue.categoriesv2.R
import com.obvador.platform.view.catalogue.categoriesv2.adapter.factory.UiCategoryViewHolderFactory
import com.obvador.platform.view.catalogue.categoriesv2.adapter.viewholder.BaseCategoryViewHolder
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

internal class CategoryAdapter(
    private val uiCategoryViewHolderFactory: UiCategoryViewHolderFactory,
) : BaseDiffAdapter<UiCategory, BaseCategoryViewHolder>(diffCallback) {

    override fun onBindViewHolder(viewHolder: BaseCategoryViewHolder, position: Int) {
        // getItem reads from the list most recently applied by submitList, so the position refers
        // to the displayed data.
        viewHolder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = parent.context.resources.resolveResourceId(R.layout.category_item)
        // attachToRoot is false because RecyclerView attaches the row itself, while parent is
        // still passed so the layout params resolve.
        val view = inflater.inflate(layout, parent, false)
        return uiCategoryViewHolderFactory.createViewHolder(view)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<UiCategory>() {
            override fun areItemsTheSame(oldUiCategory: UiCategory, newUiCategory: UiCategory): Boolean {
                // A matching id marks the same row, so a category whose fields change is updated
                // in place instead of being removed and inserted.
                return oldUiCategory.id == newUiCategory.id
            }

            override fun areContentsTheSame(oldUiCategory: UiCategory, newUiCategory: UiCategory) =
                oldUiCategory == newUiCategory
        }
    }
}
