package com.obvador.platform.view.product.addtocart.di

import com.obvador.platform.view.product.addtocart.ui.AddToCartIconButtonApi
import com.obvador.platform.view.product.addtocart.ui.AddToCartRequestDetailsButtonApi
import com.obvador.platform.view.product.addtocart.viewmodel.AddToCartViewModel
import com.obvador.platform.view.product.addtocart.viewmodel.MainAddToCartViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Each type is registered twice with the same definition: once unqualified, and once under
 * "Platform" followed by the fully qualified class name, e.g.
 * "Platformcom.obvador.platform.view.product.addtocart.viewmodel.AddToCartViewModel".
 */
internal object AddToCartModuleDefinition {
  /**
   * Registers the add to cart definitions
   *
   * @param module [Module] instance
   */
  fun defineModule(module: Module) {
    /**
     * Sets the [AddToCartViewModel] factory once without a qualifier and once with the
     * "Platform" qualifier of its class name
     */
    listOf(
        module.factory<AddToCartViewModel>(definition = AddToCartViewModelDefinition),
        module.factory<AddToCartViewModel>(
            qualifier = named("Platform" + AddToCartViewModel::class.java.name),
            definition = AddToCartViewModelDefinition
        )
    )

    /**
     * Sets the [MainAddToCartViewModel] factory once without a qualifier and once with the
     * "Platform" qualifier of its class name
     */
    listOf(
        module.factory<MainAddToCartViewModel>(definition = ProductDetailViewModelDefinition),
        module.factory<MainAddToCartViewModel>(
            qualifier = named("Platform" + MainAddToCartViewModel::class.java.name),
            definition = ProductDetailViewModelDefinition
        )
    )

    /**
     * Sets a single definition of [AddToCartRequestDetailsButtonApi] without a qualifier and a
     * factory with the "Platform" qualifier of its class name
     */
    listOf(
        module.single<AddToCartRequestDetailsButtonApi>(definition = AddToCartUiDefinition),
        module.factory<AddToCartRequestDetailsButtonApi>(
            qualifier = named("Platform" + AddToCartRequestDetailsButtonApi::class.java.name),
            definition = AddToCartUiDefinition
        )
    )

    // Unqualified lookups share one DefaultAddToCartIconButton, while the "Platform" qualified
    // lookup builds a new one every time.
    listOf(
        module.single<AddToCartIconButtonApi>(definition = AddToCartPresenterDefinition),
        module.factory<AddToCartIconButtonApi>(
            qualifier = named("Platform" + AddToCartIconButtonApi::class.java.name),
            definition = AddToCartPresenterDefinition
        )
    )

  }
}
