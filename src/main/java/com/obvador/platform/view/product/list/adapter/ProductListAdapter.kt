/*
 * Maps a mixed product list onto RecyclerView rows by giving each item class an integer view type.
 * The item-count row and listing rows use fixed enum ordinals, and each custom item uses COUNT's
 * ordinal plus its own index. onCreateViewHolder inflates layouts for the built-in types and
 * passes custom ones to the factory with that offset removed. onBindViewHolder casts by the same
 * type, and getSpanSize turns the type into a grid width. Items are diffed by key for identity and
 * by equality for content, and each listing's scroll state is kept per key across rebinds.
 */
package com.obvador.platform.view.product.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.core.util.Pair
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.product.list.ProductListLayoutIds
import com.obvador.platform.view.product.list.adapter.factory.CustomProductListViewHolderFactory
import com.obvador.platform.view.product.list.adapter.factory.ListingViewHolderFactory
import com.obvador.platform.view.product.list.adapter.factory.NumberOfItemsViewHolderFactory
import com.obvador.platform.view.product.list.adapter.viewholder.CustomProductListItemViewHolder
import com.obvador.platform.view.product.list.adapter.viewholder.ListingViewHolder
import com.obvador.platform.view.product.list.adapter.viewholder.NumberOfItemsViewHolder
import com.obvador.platform.view.product.list.model.ProductListItem

internal open class ProductListAdapter(private val listingViewHolderFactory: ListingViewHolderFactory,
                                       private val numberOfItemsFactory: NumberOfItemsViewHolderFactory,
                                       private val customViewHolderFactory: CustomProductListViewHolderFactory,
                                       private val navigateToProductDetailAction: (Context, String, String, List<String>?, String?, List<Pair<View, String>>) -> Unit,
                                       private val listingSpanCount: Int,
                                       private val numberOfItemsSpanCount: Int,
                                       private val customSpanCount: Int) : ProductListAdapterBase<ProductListItem>(DIFF_CALLBACK) {

    /**
     * Keyed by listing key and only ever added to here. A listing row rebound to a key it showed
     * before gets back the same scroll state.
     */
    private val lazyListStates: MutableMap<String, LazyListState> = mutableMapOf()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the item itself, so the casts below hold only while this
        // when and getItemViewType map the same item classes to the same types.
        when (getItemViewType(position)) {
            ViewType.NUMBER_OF_ITEMS_VIEW_TYPE.ordinal -> (viewHolder as NumberOfItemsViewHolder)
                    .bind((getItem(position) as ProductListItem.NumberOfItems).count)
            ViewType.LISTING_VIEW_TYPE.ordinal -> {
                val item = getItem(position) as ProductListItem.UiListing
                // getOrPut creates a new state on the first bind of a key. It returns that same
                // instance on later binds, such as when the row scrolls off screen and back.
                val state = lazyListStates.getOrPut(item.key) { LazyListState() }

                (viewHolder as ListingViewHolder).bind(item, state)
            }
            else -> (viewHolder as CustomProductListItemViewHolder)
                    .bind(getItem(position) as ProductListItem.CustomProductListItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.NUMBER_OF_ITEMS_VIEW_TYPE.ordinal -> createNumberOfItemsViewHolder(parent)
            ViewType.LISTING_VIEW_TYPE.ordinal -> createListingViewHolder(parent)
            else -> createCustomViewHolder(parent, viewType - ViewType.COUNT.ordinal)
        }
    }

    override fun getSpanSize(position: Int): Int =
            when (getItemViewType(position)) {
                ViewType.NUMBER_OF_ITEMS_VIEW_TYPE.ordinal -> numberOfItemsSpanCount
                ViewType.LISTING_VIEW_TYPE.ordinal -> listingSpanCount
                in ViewType.COUNT.ordinal..Int.MAX_VALUE -> customSpanCount
                else -> throw RuntimeException("Type no supported")
            }

    override fun getItemViewType(position: Int): Int =
            when (val item = getItem(position)) {
                is ProductListItem.NumberOfItems -> ViewType.NUMBER_OF_ITEMS_VIEW_TYPE.ordinal
                is ProductListItem.UiListing -> ViewType.LISTING_VIEW_TYPE.ordinal
                is ProductListItem.CustomProductListItem -> ViewType.COUNT.ordinal + item.index
                // getItem can yield null for a position. Such a position has no view type and
                // fails here, which also makes getSpanSize and onBindViewHolder fail for it.
                null -> throw RuntimeException("Type no supported")
            }

    private fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return customViewHolderFactory.createViewHolder(parent, viewType)
    }

    private fun createListingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // The layout id is resolved from resources at runtime. attachToRoot is false because
        // RecyclerView attaches the row itself.
        val view = inflater.inflate(context.resources.resolveResourceId(ProductListLayoutIds.LISTING), parent, false)

        return listingViewHolderFactory.createViewHolder(view, navigateToProductDetailAction)
    }

    private fun createNumberOfItemsViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(context.resources.resolveResourceId(ProductListLayoutIds.NUMBER_OF_ITEMS), parent, false)

        return numberOfItemsFactory.createViewHolder(view)
    }

    /**
     * Only the ordinals are used. Reordering these constants changes every view type number and
     * the custom offset.
     */
    private enum class ViewType { NUMBER_OF_ITEMS_VIEW_TYPE, LISTING_VIEW_TYPE, COUNT }

    internal companion object {

        const val MAX_SPAN_COUNT = 8

        /**
         * areItemsTheSame matches by key, so an item whose key stays the same but whose content
         * changes is updated in place rather than removed and re-inserted. areContentsTheSame
         * relies on equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductListItem>() {

            override fun areItemsTheSame(oldItem: ProductListItem,
                                         newItem: ProductListItem): Boolean =
                    oldItem.key == newItem.key

            override fun areContentsTheSame(oldItem: ProductListItem,
                                            newItem: ProductListItem): Boolean =
                    oldItem == newItem
        }
    }
}
