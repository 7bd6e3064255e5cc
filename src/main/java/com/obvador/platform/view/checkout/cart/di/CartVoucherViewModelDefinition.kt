/*
 * Builds the applied voucher view model from a Context passed as a Koin parameter. Voucher removal
 * goes through a function object that forwards each removal to the CartStateViewModel found for
 * that context.
 */
package com.obvador.platform.view.checkout.cart.di

import android.content.Context
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.viewmodel.AppliedVoucherViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.AppliedVoucherViewModelImpl
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartVoucherViewModelDefinition : Function2<Scope, ParametersHolder, AppliedVoucherViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppliedVoucherViewModel {
        // Destructuring takes the first parameter as the Context, so callers must pass one when
        // resolving.
        val (context: Context) = parameters
        val deleteReference: (CartEntry.AppliedVoucher, Any?) -> Unit = object : (CartEntry.AppliedVoucher, Any?) -> Unit {
            // This lookup runs once, when the function object is built, and not on each removal.
            private val cartState = findViewModel(context, CartStateViewModel::class)
            override fun invoke(voucher: CartEntry.AppliedVoucher, onVoucherRemoved: Any?) {
                // The voucher and the untyped callback argument are passed on unchanged.
                cartState.removeVoucher(voucher, onVoucherRemoved)
            }
        }
        return AppliedVoucherViewModelImpl(deleteReference)
    }
}
