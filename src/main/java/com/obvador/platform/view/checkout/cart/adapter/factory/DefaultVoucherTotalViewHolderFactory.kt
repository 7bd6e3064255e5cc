/*
 * Fills the voucher-total view holder slot with a CartItemViewHolder and hands it the two
 * callbacks given at construction.
 */
package com.obvador.platform.view.checkout.cart.adapter.factory

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.checkout.cart.adapter.viewholder.CartItemViewHolder
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherTotalViewHolderBase

/** Default [VoucherTotalViewHolderFactory] implementation. */
class DefaultVoucherTotalViewHolderFactory(
    private val NavigateToProductDetailAction: (
        context: Context,
        productUrlKey: String,
        sellerAssociationCode: String?,
        sellerId: String?,
        sharedElements: List<Pair<View, String>>,
    ) -> Unit,
    private val moveToWishlistAction: (productSku: String) -> Unit,
) : VoucherTotalViewHolderFactory {

    /**
     * Every holder created here shares the same two lambdas, so whoever builds this factory
     * decides once how product-detail navigation and moving a SKU to the wishlist work.
     */
    override fun createViewHolder(view: View): VoucherTotalViewHolderBase {
        return CartItemViewHolder(
            view = view,
            navigateToProductDetailAction = NavigateToProductDetailAction,
            moveToWishlistAction = moveToWishlistAction,
        )
    }
}
