package com.obvador.platform.view.checkout.cart.adapter.factory

import android.view.View
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherLineViewHolderBase

/**
 * Contract allow to map from layout resource to its [RecyclerView.ViewHolder].
 */
fun interface VoucherLineViewHolderFactory {
    /**
     * Receives an already inflated view; choosing and inflating the layout stay with the caller.
     */
    fun createViewHolder(view: View): VoucherLineViewHolderBase
}
