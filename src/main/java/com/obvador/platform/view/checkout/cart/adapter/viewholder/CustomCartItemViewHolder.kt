/*
 * Holder for custom cart entries whose bind does nothing, leaving the given view as inflated.
 */
package com.obvador.platform.view.checkout.cart.adapter.viewholder

import android.view.View
import com.obvador.platform.view.checkout.cart.model.CartEntry

open class CustomCartItemViewHolder(view: View) : CartListViewHolderBase(view) {
    override fun bind(customCartItem: CartEntry.CustomCartItem) {}
}
