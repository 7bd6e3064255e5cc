/*
 * Supplies the product card mapper, which cartModule registers under a name qualifier. Each call
 * builds a new ProductCardMapper around the Resources taken from the scope.
 */
package com.obvador.platform.view.checkout.cart.di

import android.content.res.Resources
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.checkout.cart.mapper.ProductCardMapper
import com.obvador.platform.view.checkout.cart.model.CartEntry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartProductCardMapperDefinition : Function2<Scope, ParametersHolder, Mapper<ProductCard, CartEntry.CartItem>> {
    /**
     * Resources must be bound in the Koin graph, or this lookup throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<ProductCard, CartEntry.CartItem> =
        ProductCardMapper(scope.get<Resources>())
}
