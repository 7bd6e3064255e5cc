/*
 * Koin definition that builds the main add to cart view model with a product detail interactor
 * resolved from the given scope; the passed parameters are not used, and resolution fails if the
 * interactor is missing.
 */
package com.obvador.platform.view.product.addtocart.di

import com.obvador.platform.component.product.detail.domain.interactor.GetProductDetail
import com.obvador.platform.view.product.addtocart.viewmodel.PoqMainAddToCartRequestDetailsViewModel as DefaultMainAddToCartViewModel
import com.obvador.platform.view.product.addtocart.viewmodel.MainAddToCartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductDetailViewModelDefinition : (Scope, ParametersHolder) -> MainAddToCartViewModel {

  override fun invoke(scope: Scope, parameters: ParametersHolder): MainAddToCartViewModel {
    return DefaultMainAddToCartViewModel(scope.get<GetProductDetail>())
  }
}
