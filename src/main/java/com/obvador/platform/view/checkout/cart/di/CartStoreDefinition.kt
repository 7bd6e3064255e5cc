package com.obvador.platform.view.checkout.cart.di

import android.content.Context
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.CartContentViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.VoucherInputViewModelImpl
import com.obvador.platform.view.checkout.cart.viewmodel.VoucherInputViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Requires a Context as the first resolve parameter.
 */
internal object CartStoreDefinition : Function2<Scope, ParametersHolder, VoucherInputViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VoucherInputViewModel {
        val (context: Context) = parameters
        // Takes the state owned by the shared CartContentViewModel, so voucher input acts on the same
        // state the cart screen uses.
        val cartState: CartStateViewModel = findViewModel(context, CartContentViewModel::class).cartState
        return VoucherInputViewModelImpl(cartState)
    }
}
