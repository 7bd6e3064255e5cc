/*
 * Builds the Mapper between List<CartEntry> and Cart as a CartItemsSectionMapper whose two
 * collaborators are fetched by string qualifiers.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.view.checkout.cart.mapper.CartItemsSectionMapper
import com.obvador.platform.view.checkout.cart.model.CartEntry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CartSectionsMapperDefinition : (Scope, ParametersHolder) -> Mapper<List<CartEntry>, Cart> {
    /**
     * Both qualifier strings must match their registered names exactly; a mismatch surfaces only
     * when this factory runs, as a failed Koin lookup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<List<CartEntry>, Cart> =
        CartItemsSectionMapper(
            domainToUiCartItemMapper = scope.get(qualifier = named("domainToUiCartItemMapperName")),
            vouchersSectionMapper = scope.get(qualifier = named("vouchersSectionMapperName"))
        )
}
