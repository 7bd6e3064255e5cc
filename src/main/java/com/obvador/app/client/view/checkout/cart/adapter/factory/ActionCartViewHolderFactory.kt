/*
 * Creates cart item view holders for the platform's voucher-total list. Each CartItemViewHolder
 * gets the two callbacks given at construction, one to open a product's detail and one to move a
 * product to the wishlist.
 */
package com.obvador.app.client.view.checkout.cart.adapter.factory

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.app.client.view.checkout.cart.adapter.viewholder.CartItemViewHolder
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherTotalViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherTotalViewHolderBase

class ActionCartViewHolderFactory(
    private val NavigateToProductDetailAction: (
        context: Context,
        productCode: String,
        sku: String?,
        origin: String,
        sharedViewBindings: List<Pair<View, String>>?
    ) -> Unit,
    private val moveToWishlistAction: (productCode: String) -> Unit
) : VoucherTotalViewHolderFactory {
    /**
     * The view arrives already inflated, so this only wraps it, and every holder shares the same
     * callback instances.
     */
    override fun createViewHolder(view: View): VoucherTotalViewHolderBase {
        return CartItemViewHolder(view = view, navigateToProductDetailAction = NavigateToProductDetailAction, moveToWishlistAction = moveToWishlistAction)
    }
}
