/*
 * Shows a list of CartEntry rows in a RecyclerView, diffing submitted lists by entry id and
 * content. Each subtype maps to a view type: four fixed ones and an offset range for custom items.
 * onCreateViewHolder turns the view type into a holder from the matching factory, and
 * onBindViewHolder casts holder and item by the same view type, so the three when blocks must stay
 * in step. Built-in rows are inflated here from CartLayouts resources; custom rows leave inflation
 * to their factory.
 */
package com.obvador.platform.view.checkout.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.cart.CartLayouts
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.checkout.cart.adapter.factory.CartListViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherItemViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherLineViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherTotalViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherWishlistViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.viewholder.CartListViewHolderBase
import com.obvador.platform.view.checkout.cart.adapter.viewholder.CartWishlistViewHolderBase
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherItemViewHolderBase
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherLineViewHolderBase
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherTotalViewHolderBase
import com.obvador.platform.view.checkout.cart.model.CartEntry

/**
 * Each factory serves one view type, in parameter order: 0 the first, 1 the second, 2 the third, 3
 * the fourth, and every type from 4 up the custom one.
 */
class CartItemAdapter(
    private val cartItemViewHolderFactory: VoucherTotalViewHolderFactory,
    private val voucherTitleCartItemViewHolderFactory: VoucherWishlistViewHolderFactory,
    private val appliedVoucherCartItemViewHolderFactory: VoucherLineViewHolderFactory,
    private val addVoucherCartItemViewHolderFactory: VoucherItemViewHolderFactory,
    private val customCartItemViewHolderFactory: CartListViewHolderFactory
) : BaseCartItemAdapter<CartEntry, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Held in the companion so all adapter instances share one stateless callback.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CartEntry>() {
            // Rows match when ids are equal, so an entry whose id stays the same is updated in
            // place rather than removed and re-added.
            override fun areItemsTheSame(oldCartItem: CartEntry, newCartItem: CartEntry): Boolean =
                oldCartItem.id == newCartItem.id

            // Uses CartEntry's equals, so the row is rebound whenever that reports a difference.
            override fun areContentsTheSame(oldCartItem: CartEntry, newCartItem: CartEntry): Boolean =
                oldCartItem == newCartItem
        }
    }

    /**
     * Built-in types 0 to 3 pick fixed builders and must match getItemViewType below; for example,
     * a CartEntry.AppliedVoucher gets type 2 and so the applied-voucher builder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> createCartItemViewHolder(parent)
        1 -> createVoucherTitleViewHolder(parent)
        2 -> createAppliedVoucherViewHolder(parent)
        3 -> createAddVoucherViewHolder(parent)
        // Custom item view types are offset past the four built-in ones
        else -> createCustomViewHolder(parent, viewType - 4)
    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder for the same view type; a
     * factory returning another holder class makes the cast throw ClassCastException at bind time.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (viewHolder as VoucherTotalViewHolderBase).bind(getItem(position) as CartEntry.CartItem)
            }
            1 -> {
                (viewHolder as CartWishlistViewHolderBase).bind(getItem(position) as CartEntry.VoucherTitle)
            }
            2 -> {
                (viewHolder as VoucherLineViewHolderBase).bind(getItem(position) as CartEntry.AppliedVoucher)
            }
            3 -> {
                (viewHolder as VoucherItemViewHolderBase).bind(getItem(position) as CartEntry.AddVoucher)
            }
            else -> {
                (viewHolder as CartListViewHolderBase).bind(getItem(position) as CartEntry.CustomCartItem)
            }
        }
    }

    /**
     * Custom items are shifted past the four built-in types. For example, itemType 2 becomes 6,
     * and onCreateViewHolder subtracts 4 to hand 2 back to the factory. Any other CartEntry
     * subtype throws instead of being shown with an unrelated holder.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is CartEntry.CartItem -> 0
        is CartEntry.VoucherTitle -> 1
        is CartEntry.AppliedVoucher -> 2
        is CartEntry.AddVoucher -> 3
        is CartEntry.CustomCartItem -> item.itemType + 4
        else -> throw RuntimeException("Type not supported")
    }

    /**
     * The layout is inflated against parent without attaching, so it gets the parent's layout
     * params while RecyclerView adds the view itself.
     */
    private fun createCartItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(CartLayouts.cartItem), parent, false)
        return cartItemViewHolderFactory.createViewHolder(view)
    }

    private fun createAppliedVoucherViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(CartLayouts.appliedVoucherItem), parent, false)
        return appliedVoucherCartItemViewHolderFactory.createViewHolder(view)
    }

    private fun createAddVoucherViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(CartLayouts.addVoucherItem), parent, false)
        return addVoucherCartItemViewHolderFactory.createViewHolder(view)
    }

    /**
     * Unlike the other builders, the factory receives parent and the un-shifted item type and does
     * its own inflation.
     */
    private fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        customCartItemViewHolderFactory.createViewHolder(parent, viewType)

    private fun createVoucherTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(CartLayouts.voucherTitleItem), parent, false)
        return voucherTitleCartItemViewHolderFactory.createViewHolder(view)
    }
}
