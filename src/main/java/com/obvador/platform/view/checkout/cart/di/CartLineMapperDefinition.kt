/*
 * Creates a CartCodeFactoryImpl with no arguments whenever Koin calls it, exposing it only through
 * the CartCodeFactory interface and ignoring scope and parameters.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.platform.view.checkout.cart.mapper.CartCodeFactory
import com.obvador.platform.view.checkout.cart.mapper.CartCodeFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartLineMapperDefinition : (Scope, ParametersHolder) -> CartCodeFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartCodeFactory = CartCodeFactoryImpl()
}
