package com.obvador.platform.view.checkout.cart.adapter.factory

import android.view.View
import com.obvador.platform.view.checkout.cart.adapter.viewholder.CartWishlistViewHolderBase

/**
 * Contract allow to map from layout resource to its [RecyclerView.ViewHolder].
 */
fun interface VoucherWishlistViewHolderFactory {
    /**
     * Receives an inflated view; the returned holder binds [CartEntry.VoucherTitle] entries.
     */
    fun createViewHolder(view: View): CartWishlistViewHolderBase
}
