/*
 * Koin definition that constructs the default add to cart request details button without reading
 * the scope or parameters; registered as single it is built once, as factory on each lookup.
 */
package com.obvador.platform.view.product.addtocart.di

import com.obvador.platform.view.product.addtocart.ui.AddToCartRequestDetailsButtonApi
import com.obvador.platform.view.product.addtocart.ui.PoqAddToCartRequestDetailsButton as DefaultAddToCartRequestDetailsButton
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddToCartUiDefinition : (Scope, ParametersHolder) -> AddToCartRequestDetailsButtonApi {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AddToCartRequestDetailsButtonApi {
    return DefaultAddToCartRequestDetailsButton()
  }
}
