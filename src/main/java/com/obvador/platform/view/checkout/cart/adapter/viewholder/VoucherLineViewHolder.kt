/*
 * Shows an applied-voucher row. A Koin-injected AppliedVoucherViewModel, created with the view's
 * context, is set on the data binding at construction and receives each CartEntry.AppliedVoucher
 * passed to bind.
 */
package com.obvador.platform.view.checkout.cart.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.cart.BR
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.viewmodel.AppliedVoucherViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/** View holder for [CartEntry.AppliedVoucher]. */
internal open class VoucherLineViewHolder constructor(private val view: View) :
    VoucherLineViewHolderBase(view),
    KoinComponent {

    private val viewModel: AppliedVoucherViewModel by inject {
        parametersOf(view.context)
    }

    private var binding: ViewDataBinding? = DataBindingUtil.bind(view)

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }

    override fun bind(voucherItem: CartEntry.AppliedVoucher) {
        // The lifecycle owner comes first so LiveData expressions observe. executePendingBindings
        // then applies the new voucher at once, so a recycled row shows no stale data for a frame.
        binding?.setLifecycleOwner(view.context.lifecycleOwner)
        viewModel.addAppliedVoucher(voucherItem)
        binding?.executePendingBindings()
    }
}
