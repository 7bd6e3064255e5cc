/*
 * Builds the add-to-cart view model for Koin. It takes no caller parameters and resolves both
 * collaborators from the scope, so both definitions must be registered there.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.interactor.AddToCart
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModel
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddToCartViewModelFactory : (Scope, ParametersHolder) -> MainAddToCartViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainAddToCartViewModel {
        // Argument order matters: the add-to-cart interactor comes first, then the cart analytics.
        return MainAddToCartViewModelImpl(
            scope.get<AddToCart>(),
            scope.get<CartAnalytics>()
        )
    }
}
