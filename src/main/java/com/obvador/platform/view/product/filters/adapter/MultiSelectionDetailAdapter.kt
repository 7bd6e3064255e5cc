package com.obvador.platform.view.product.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.product.filters.adapter.factory.SingleSelectionHolderFactory
import com.obvador.platform.view.product.filters.adapter.viewholder.SingleSelectionViewHolder
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import com.obvador.platform.view.product.list.ProductListLayoutIds

/**
 * A [RecyclerView.Adapter] to display multi selection filter item details.
 *
 * Adapter is using [BaseFilterDetailAdapter] and the [DiffUtil] library.
 *
 * @param multiSelectionItemDetailViewHolderFactory used for customize multi selection filter item detail
 * @see [BaseFilterDetailAdapter]
 */
class MultiSelectionDetailAdapter(
    private val multiSelectionItemDetailViewHolderFactory: SingleSelectionHolderFactory
) : BaseFilterDetailAdapter<UiFilterMultiSelectionItem, SingleSelectionViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(viewHolder: SingleSelectionViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }

    /**
     * Every row uses the same layout, so viewType is ignored; the factory decides which holder
     * wraps the inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still applies the root's layout params.
        val binding = layoutInflater.inflate(
            parent.context.resources.resolveResourceId(ProductListLayoutIds.multiSelectionItemDetailLayout),
            parent,
            false
        )
        return multiSelectionItemDetailViewHolderFactory.createHolder(binding)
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
