/*
 * Shows a paged, diffed list of wishlist entries in a RecyclerView with three kinds of row:
 * product items, an item-count row, and custom rows. getItemViewType gives each entry a code (0
 * product, 1 count, 2 plus the custom entry's itemType). onCreateViewHolder turns that code back
 * into a holder from the matching injected factory. onBindViewHolder casts the holder and the
 * entry by the same code before binding them. The three methods must keep the same numbering, or
 * the casts fail.
 */
package com.obvador.platform.view.wishlistv3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.wishlistv3.WishlistLayouts
import com.obvador.platform.view.wishlistv3.adapter.factory.CustomViewHolderFactory
import com.obvador.platform.view.wishlistv3.adapter.factory.NumberOfItemsViewHolderFactory
import com.obvador.platform.view.wishlistv3.adapter.factory.WishlistItemViewHolderFactory
import com.obvador.platform.view.wishlistv3.adapter.viewholder.CustomWishlistItemViewHolder
import com.obvador.platform.view.wishlistv3.adapter.viewholder.NumberOfItemsViewHolder
import com.obvador.platform.view.wishlistv3.adapter.viewholder.WishlistItemViewHolder
import com.obvador.platform.view.wishlistv3.model.WishlistEntry
import com.obvador.platform.view.wishlistv3.navigator.NavigateToProductDetail

/**
 * Adapter for the wishlist.
 */
internal open class WishlistAdapter(
    private val wishlistItemViewHolderFactory: WishlistItemViewHolderFactory,
    private val wishlistNumberOfItemsViewHolderFactory: NumberOfItemsViewHolderFactory,
    private val customViewHolderFactory: CustomViewHolderFactory,
    private val navigateToProductDetailAction: (NavigateToProductDetail) -> Unit
) : WishlistBaseAdapter<WishlistEntry>(diffUtil = DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by id, so an entry that keeps its id but changes its fields is rebound
         * in place instead of being removed and inserted again. Contents are compared with equals,
         * so a row is rebound only when equals reports a difference.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<WishlistEntry> = object :
            DiffUtil.ItemCallback<WishlistEntry>() {

            override fun areItemsTheSame(
                oldItem: WishlistEntry,
                newItem: WishlistEntry
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: WishlistEntry,
                newItem: WishlistEntry
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Works out the type code again from the position and casts both holder and entry to the
     * classes that code implies. This relies on onCreateViewHolder having built this holder for
     * the same code. Every code from 2 upward goes to the else branch.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val holderInternal = viewHolder as WishlistItemViewHolder
                val item = getItem(position) as WishlistEntry.WishlistItem

                holderInternal.bind(item)
            }
            1 -> {
                val holderInternal = viewHolder as NumberOfItemsViewHolder
                val item = getItem(position) as WishlistEntry.NumberOfItems

                holderInternal.bind(item)
            }
            else -> {
                val holderInternal = viewHolder as CustomWishlistItemViewHolder
                val item = getItem(position) as WishlistEntry.CustomWishlistItem

                holderInternal.bind(item)
            }
        }
    }

    /**
     * Reverses the mapping in getItemViewType. Codes 0 and 1 are fixed, and for any other code 2
     * is subtracted to get back the custom itemType. For example, itemType 3 gives code 5, and the
     * custom factory receives 3 again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> createWishlistItemViewHolder(parent)
            1 -> createNumberOfItemsViewHolder(parent)
            else -> createCustomViewHolder(parent, viewType - 2)
        }
    }

    /**
     * Custom entries are shifted by 2 to stay clear of codes 0 and 1, which holds only while
     * itemType is zero or above. A null entry throws instead of giving a placeholder row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is WishlistEntry.WishlistItem -> 0
            is WishlistEntry.NumberOfItems -> 1
            is WishlistEntry.CustomWishlistItem -> item.itemType + 2
            null -> throw RuntimeException("Type no supported")
        }
    }

    /**
     * Creates the [WishlistItemViewHolder].
     */
    private fun createWishlistItemViewHolder(parent: ViewGroup): WishlistItemViewHolder {
        // The view is inflated with attachToRoot false because the RecyclerView attaches row views
        // itself. The parent is still passed so that its layout parameters apply.
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(
                parent.context.resources.resolveResourceId(WishlistLayouts.wishlistItemLayout),
                parent,
                false
            )

        // Only product rows receive the navigation callback given to the adapter.
        return wishlistItemViewHolderFactory.createViewHolder(
            itemView,
            navigateToProductDetailAction
        )
    }

    /**
     * Creates the [NumberOfItemsViewHolder].
     */
    private fun createNumberOfItemsViewHolder(parent: ViewGroup): NumberOfItemsViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(
                parent.context.resources.resolveResourceId(WishlistLayouts.numberOfItemsLayout),
                parent,
                false
            )

        return wishlistNumberOfItemsViewHolderFactory.createViewHolder(itemView)
    }

    /**
     * Creates the [CustomWishlistItemViewHolder].
     */
    private fun createCustomViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomWishlistItemViewHolder {
        // The custom factory inflates its own view, unlike the two branches above.
        return customViewHolderFactory.createViewHolder(parent, viewType)
    }
}
