/*
 * Supplies the default applied-voucher view holder by wrapping an already inflated view in a
 * VoucherLineViewHolder, leaving inflation to the caller.
 */
package com.obvador.platform.view.checkout.cart.adapter.factory

import android.view.View
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherLineViewHolder
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherLineViewHolderBase

/** Default [VoucherLineViewHolderFactory] implementation. */
class DefaultVoucherLineViewHolderFactory : VoucherLineViewHolderFactory {

    override fun createViewHolder(view: View): VoucherLineViewHolderBase {
        return VoucherLineViewHolder(view)
    }
}
