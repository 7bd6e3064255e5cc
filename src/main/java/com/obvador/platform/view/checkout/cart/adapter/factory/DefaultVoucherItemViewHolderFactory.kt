/*
 * Supplies the default voucher-entry view holder by wrapping an already inflated view in a
 * VoucherItemViewHolder, leaving inflation to the caller.
 */
package com.obvador.platform.view.checkout.cart.adapter.factory

import android.view.View
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherItemViewHolder
import com.obvador.platform.view.checkout.cart.adapter.viewholder.VoucherItemViewHolderBase

/** Default [VoucherItemViewHolderFactory] implementation. */
class DefaultVoucherItemViewHolderFactory : VoucherItemViewHolderFactory {

    override fun createViewHolder(view: View): VoucherItemViewHolderBase {
        return VoucherItemViewHolder(view)
    }
}
