/*
 * Koin definition that builds a CartItemMapper: each invocation returns a new
 * DefaultCartItemMapper and ignores both the scope and any passed parameters.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.addtocart.mapper.CartItemMapper
import com.obvador.platform.view.formselection.addtocart.mapper.DefaultCartItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddToCartMapperDefinition : Function2<Scope, ParametersHolder, CartItemMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CartItemMapper =
        DefaultCartItemMapper()
}
