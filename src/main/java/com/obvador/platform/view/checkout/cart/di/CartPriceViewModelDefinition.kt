/*
 * Assembles a CheckoutPanelViewModelImpl from two unqualified lookups in the calling scope, a
 * GetUser and a PriceView2, and ignores the parameters.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.view.checkout.cart.viewmodel.CheckoutPanelViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.CheckoutPanelViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartPriceViewModelDefinition : (Scope, ParametersHolder) -> CheckoutPanelViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutPanelViewModel {
        // Both lookups run before construction, so a missing GetUser or PriceView2 definition
        // fails here before any view model exists.
        val cartUser: GetUser = scope.get()
        val priceView2: PriceView2 = scope.get()
        return CheckoutPanelViewModelImpl(
            priceView2 = priceView2,
            getCartUser = cartUser
        )
    }
}
