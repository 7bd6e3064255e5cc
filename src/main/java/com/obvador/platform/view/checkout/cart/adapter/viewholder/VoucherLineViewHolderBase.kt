package com.obvador.platform.view.checkout.cart.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.checkout.cart.model.CartEntry

/**
 * Enables us to define a contract for our cart item ViewHolder.
 */
abstract class VoucherLineViewHolderBase constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * Called on every rebind, so a recycled holder must drop state from its previous entry.
     */
    abstract fun bind(voucherItem: CartEntry.AppliedVoucher)
}
