/*
 * Supplies the wishlist-slot view holder by wrapping an already inflated view in a
 * VoucherViewHolder, which binds CartEntry.VoucherTitle entries through its base contract.
 */
package com.obvador.platform.view.checkout.cart.adapter.factory

import android.view.View
import com.obvador.platform.view.checkout.cart.adapter.viewholder.CartWishlistViewHolderBase
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherViewHolder

/** Default [VoucherWishlistViewHolderFactory] implementation. */
class DefaultVoucherTotalWishlistViewHolderFactory : VoucherWishlistViewHolderFactory {

    override fun createViewHolder(view: View): CartWishlistViewHolderBase {
        return VoucherViewHolder(
            view
        )
    }
}
