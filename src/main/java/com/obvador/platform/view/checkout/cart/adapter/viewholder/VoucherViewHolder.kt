/*
 * Binds the voucher title row by pushing the entry's edit-mode flag into the data binding and
 * attaching the context's lifecycle owner.
 */
package com.obvador.platform.view.checkout.cart.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.cart.BR
import com.obvador.platform.view.checkout.cart.model.CartEntry
import org.koin.core.component.KoinComponent

open class VoucherViewHolder(private val view: View) : CartWishlistViewHolderBase(view), KoinComponent {

    private var binding: ViewDataBinding? = DataBindingUtil.getBinding(view)

    override fun bind(voucherItem: CartEntry.VoucherTitle) {
        binding?.setVariable(BR.isEditMode, voucherItem.isEditMode)
        binding?.lifecycleOwner = view.context.lifecycleOwner
        // Runs the pending bindings now, so the recycled row shows the new flag before its next
        // frame.
        binding?.executePendingBindings()
    }
}
