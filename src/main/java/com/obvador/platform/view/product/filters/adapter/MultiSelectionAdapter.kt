package com.obvador.platform.view.product.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.product.filters.adapter.factory.RangeHolderFactory
import com.obvador.platform.view.product.filters.adapter.viewholder.RangeViewHolder
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import com.obvador.platform.view.product.list.ProductListLayoutIds

/**
 * A [RecyclerView.Adapter] to display multi selection filter items.
 *
 * Adapter is using [BaseFilterDiffAdapter] and the [DiffUtil] library.
 *
 * @param multiSelectionItemViewHolderFactory used for customize multi selection filter item
 * @see [BaseFilterDiffAdapter]
 */
class MultiSelectionAdapter(
    private val multiSelectionItemViewHolderFactory: RangeHolderFactory
) : BaseFilterDiffAdapter<UiFilterMultiSelectionItem, RangeViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(viewHolder: RangeViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }

    /**
     * Every row uses the same layout, so viewType is ignored; the factory decides which holder is
     * built over the inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RangeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still applies the root's layout params.
        val binding = layoutInflater.inflate(
            parent.context.resources.resolveResourceId(ProductListLayoutIds.multiSelectionItemLayout),
            parent,
            false
        )
        return multiSelectionItemViewHolderFactory.createHolder(binding)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiFilterMultiSelectionItem>() {

            override fun areItemsTheSame(
                oldItem: UiFilterMultiSelectionItem,
                newItem: UiFilterMultiSelectionItem
            ): Boolean {
                // Rows match by id, so a changed item is rebound in place instead of being
                // removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: UiFilterMultiSelectionItem,
                newItem: UiFilterMultiSelectionItem
            ): Boolean {
                // Compares with equals; the row is rebound only when equals reports a difference.
                return oldItem == newItem
            }
        }
    }
}
