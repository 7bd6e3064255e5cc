/*
 * Shows the wishlist as one header row that carries the item count, followed by one row per
 * product. getItemViewType turns each WishlistState subtype into HEADER or ITEM.
 * onCreateViewHolder uses that type to pick the matching factory, and onBindViewHolder relies on
 * the same type to cast the holder and the item. DIFF_CALLBACK lets ListAdapter work out which
 * rows changed when a new list is submitted.
 */
package com.obvador.platform.view.wishlist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.presentation.base.adapter.BindingViewHolder
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.platform.view.wishlist.model.WishlistState

/**
 * Shows the Wishlist item count and wishlist items on screen.
 */
class WishlistAdapter(
    private val headerViewHolderFactory: ItemViewHolderFactory<WishlistState.ItemCountState>,
    private val itemViewHolderFactory: ItemViewHolderFactory<Product>,
) : WishlistDiffAdapter<WishlistState, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The unchecked casts hold only while getItemViewType and onCreateViewHolder agree on which
     * holder belongs to which state subtype.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            HEADER -> (holder as BindingViewHolder<WishlistState.ItemCountState>)
                .bind(getItem(position) as WishlistState.ItemCountState, position)
            // Product rows bind the Product unwrapped from ProductState, not the state itself.
            ITEM -> (holder as BindingViewHolder<Product>)
                .bind((getItem(position) as WishlistState.ProductState).product, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than HEADER gets an item holder.
        return if (viewType == HEADER) headerViewHolderFactory.create(parent) else itemViewHolderFactory.create(parent)
    }

    /**
     * Defines the position item type to be used in order to cast to proper view holder.
     */
    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so a new WishlistState subtype will not compile here
        // until it is given a view type.
        return when (getItem(position)) {
            is WishlistState.ItemCountState -> HEADER
            is WishlistState.ProductState -> ITEM
        }
    }

    companion object {
        private const val HEADER: Int = 0
        private const val ITEM: Int = 1

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WishlistState>() {
            override fun areContentsTheSame(oldItem: WishlistState, newItem: WishlistState): Boolean {
                return when {
                    // Headers compare only itemCount, so a count going from 3 to 2 rebinds the
                    // header.
                    oldItem is WishlistState.ItemCountState && newItem is WishlistState.ItemCountState ->
                        oldItem.itemCount == newItem.itemCount
                    // Products use ==, so the same id with any differing field still counts as a
                    // content change.
                    oldItem is WishlistState.ProductState && newItem is WishlistState.ProductState ->
                        oldItem.product == newItem.product
                    else -> false
                }
            }

            override fun areItemsTheSame(oldItem: WishlistState, newItem: WishlistState): Boolean {
                return when {
                    // There is a single header, so any two headers are the same row.
                    oldItem is WishlistState.ItemCountState && newItem is WishlistState.ItemCountState -> true
                    // Products are matched by id; a header paired with a product falls to false.
                    oldItem is WishlistState.ProductState && newItem is WishlistState.ProductState ->
                        oldItem.product.id == newItem.product.id
                    else -> false
                }
            }
        }
    }
}
