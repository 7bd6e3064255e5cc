package com.obvador.platform.view.checkout.cart.adapter.factory

import android.view.ViewGroup
import com.obvador.platform.view.checkout.cart.adapter.viewholder.CartListViewHolderBase

/**
 * Contract allow to map from [CartEntry] types to its [RecyclerView.ViewHolder].
 */
fun interface CartListViewHolderFactory {
    /**
     * Unlike the voucher factories, this one inflates its own view into the given parent.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): CartListViewHolderBase
}
