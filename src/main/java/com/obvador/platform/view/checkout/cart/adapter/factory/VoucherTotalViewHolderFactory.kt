package com.obvador.platform.view.checkout.cart.adapter.factory

import android.view.View
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherTotalViewHolderBase

/**
 * Contract allow to map from layout resource to its [RecyclerView.ViewHolder].
 */
fun interface VoucherTotalViewHolderFactory {
    /**
     * Receives an inflated view and returns a holder that binds [CartEntry.CartItem] entries.
     */
    fun createViewHolder(view: View): VoucherTotalViewHolderBase
}
