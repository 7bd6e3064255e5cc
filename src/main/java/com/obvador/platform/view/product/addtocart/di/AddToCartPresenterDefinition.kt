/*
 * Koin definition that builds the default add to cart icon button; it ignores the scope and
 * parameters, so each invocation returns a new instance.
 */
package com.obvador.platform.view.product.addtocart.di

import com.obvador.platform.view.product.addtocart.ui.AddToCartIconButtonApi
import com.obvador.platform.view.product.addtocart.ui.PoqAddToCartIconButton as DefaultAddToCartIconButton
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddToCartPresenterDefinition : (Scope, ParametersHolder) -> AddToCartIconButtonApi {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AddToCartIconButtonApi {
    return DefaultAddToCartIconButton()
  }
}
