/*
 * Shows a mixed list of filter rows in a RecyclerView, where each row is a price, toggle, multi
 * selection or custom FilterItem. getItemViewType maps each item's subtype to an int.
 * onCreateViewHolder turns that int back into an inflated layout plus a factory-built holder, and
 * onBindViewHolder derives the same int again to pick the casts for binding. Built-in types use 0
 * to 2, and custom items are shifted up by CUSTOM_FILTER_TYPE so both share one view-type space.
 * ListAdapter's DiffUtil callback decides which rows move or rebind when a new list is submitted.
 */
package com.obvador.platform.view.product.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.product.filters.adapter.factory.ColorHolderCreator
import com.obvador.platform.view.product.filters.adapter.factory.FilterViewHolderFactory
import com.obvador.platform.view.product.filters.adapter.factory.MultiSelectionHolderCreator
import com.obvador.platform.view.product.filters.adapter.factory.ToggleHolderCreator
import com.obvador.platform.view.product.filters.adapter.viewholder.ColorViewHolder
import com.obvador.platform.view.product.filters.adapter.viewholder.FilterViewHolder
import com.obvador.platform.view.product.filters.adapter.viewholder.MultiSelectionViewHolder
import com.obvador.platform.view.product.filters.adapter.viewholder.ToggleViewHolder
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.list.ProductListLayoutIds

/**
 * A [RecyclerView.Adapter] to display different [FilterItem].
 *
 * Adapter is using [BaseUiFilterAdapter] and the [DiffUtil] library.
 *
 * @param priceViewHolderFactory used for customize when displaying [FilterItem.PriceFilterItem]
 * @param toggleViewHolderFactory used for customize when displaying [FilterItem.ToggleFilterItem]
 * @param multiSelectionViewHolderFactory used for customize when displaying [FilterItem.MultiSelectionFilterItem]
 * @param customViewHolderFactory used for customize when displaying [FilterItem.CustomFilterItem]
 * @see [BaseUiFilterAdapter]
 */
class UiFilterAdapter(
    private val priceViewHolderFactory: ColorHolderCreator,
    private val toggleViewHolderFactory: ToggleHolderCreator,
    private val multiSelectionViewHolderFactory: MultiSelectionHolderCreator,
    private val customViewHolderFactory: FilterViewHolderFactory
) : BaseUiFilterAdapter<FilterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The casts hold only because the holder was created for the same view type this position
     * reports now. A factory that returns another holder class for that type would fail here with
     * a ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            PRICE_FILTER_TYPE -> {
                (viewHolder as ColorViewHolder).bind(getItem(position) as FilterItem.PriceFilterItem)
            }
            TOGGLE_FILTER_TYPE -> {
                (viewHolder as ToggleViewHolder).bind(getItem(position) as FilterItem.ToggleFilterItem)
            }
            MULTI_SELECTION_FILTER_TYPE -> {
                (viewHolder as MultiSelectionViewHolder).bind(getItem(position) as FilterItem.MultiSelectionFilterItem)
            }
            else -> {
                (viewHolder as FilterViewHolder).bind(getItem(position) as FilterItem.CustomFilterItem)
            }
        }
    }

    /**
     * Any view type other than 0 to 2 counts as custom, and the offset is removed before the
     * factory sees it. For example, an item with itemType 2 arrives here as 5 and is passed on as
     * 2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PRICE_FILTER_TYPE -> createPriceViewHolder(parent)
            TOGGLE_FILTER_TYPE -> createToggleViewHolder(parent)
            MULTI_SELECTION_FILTER_TYPE -> createMultiSelectionViewHolder(parent)
            else -> createCustomViewHolder(parent, viewType - CUSTOM_FILTER_TYPE)
        }
    }

    /**
     * This when is used as a value and has no else branch, so it must cover every FilterItem
     * subtype. A new subtype needs its own branch here and in both methods above.
     */
    override fun getItemViewType(position: Int): Int {
        // A custom itemType must be non-negative to stay clear of the built-in types. itemType 0
        // becomes 3, but -1 would become 2 and be treated as multi selection.
        return when (val item = getItem(position)) {
            is FilterItem.PriceFilterItem -> PRICE_FILTER_TYPE
            is FilterItem.ToggleFilterItem -> TOGGLE_FILTER_TYPE
            is FilterItem.MultiSelectionFilterItem -> MULTI_SELECTION_FILTER_TYPE
            is FilterItem.CustomFilterItem -> item
                .itemType + CUSTOM_FILTER_TYPE
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself, while parent
     * still supplies the layout params. The layout id is resolved from ProductListLayoutIds, so
     * the inflated layout can be changed without touching this adapter.
     */
    private fun createPriceViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = layoutInflater.inflate(
            parent.context.resources.resolveResourceId(ProductListLayoutIds.priceFilterLayout),
            parent,
            false
        )
        return priceViewHolderFactory.createHolder(binding)
    }

    private fun createToggleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = layoutInflater.inflate(
            parent.context.resources.resolveResourceId(ProductListLayoutIds.toggleFilterLayout),
            parent,
            false
        )
        return toggleViewHolderFactory.createHolder(binding)
    }

    private fun createMultiSelectionViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = layoutInflater.inflate(
            parent.context.resources.resolveResourceId(ProductListLayoutIds.multiSelectionFilterLayout),
            parent,
            false
        )
        return multiSelectionViewHolderFactory.createHolder(binding)
    }

    /**
     * Custom holders get no inflation here; the supplied factory builds the whole view and holder
     * from parent and the un-offset type.
     */
    private fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return customViewHolderFactory.createViewHolder(parent, viewType)
    }

    companion object {
        /**
         * These ints are the view types RecyclerView uses to pool and recycle holders, so two
         * kinds of row must never share a value.
         */
        private const val PRICE_FILTER_TYPE = 0
        private const val TOGGLE_FILTER_TYPE = 1
        private const val MULTI_SELECTION_FILTER_TYPE = 2
        private const val CUSTOM_FILTER_TYPE = 3

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FilterItem>() {

            // Items match by id across the old and new lists, so a filter whose values changed
            // keeps its position and is rebound.
            override fun areItemsTheSame(
                oldUiFilter: FilterItem,
                newUiFilter: FilterItem
            ): Boolean {
                return oldUiFilter.id == newUiFilter.id
            }

            // Uses FilterItem equality, and any difference causes that row to be bound again.
            override fun areContentsTheSame(
                oldUiFilter: FilterItem,
                newUiFilter: FilterItem
            ): Boolean {
                return oldUiFilter == newUiFilter
            }
        }
    }
}
