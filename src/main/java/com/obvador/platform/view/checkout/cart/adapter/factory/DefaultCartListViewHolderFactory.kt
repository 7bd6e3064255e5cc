/*
 * Builds the view holder for cart list rows: whatever the view type, it wraps a freshly inflated
 * item_cart_list layout in a CustomCartItemViewHolder.
 */
package com.obvador.platform.view.checkout.cart.adapter.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvador.cart.R
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.checkout.cart.adapter.viewholder.CartListViewHolderBase
import com.obvador.platform.view.checkout.cart.adapter.viewholder.CustomCartItemViewHolder

/** Default [CartListViewHolderFactory] implementation. */
class DefaultCartListViewHolderFactory : CartListViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): CartListViewHolderBase {
        // The parent is passed so its layout params apply, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        return CustomCartItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                parent.context.resources.resolveResourceId(R.layout.item_cart_list),
                parent,
                false
            )
        )
    }
}
