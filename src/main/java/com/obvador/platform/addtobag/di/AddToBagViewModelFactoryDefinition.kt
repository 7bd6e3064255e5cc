/*
 * Builds an AddToBagViewModelFactoryImpl by resolving eight collaborators from the Koin scope and
 * passing them to its constructor. Every lookup is unqualified except the SKU mapper, which is
 * selected by addToCartRequestMapperName. The supplied parameters are never read, so the result
 * depends only on what the scope holds. Koin throws if a requested definition is missing.
 */
package com.obvador.platform.addtobag.di

import com.obvador.app.platform.domain.analytics.v1.bag.BagTracker
import com.obvador.app.platform.domain.analytics.v1.user.UserTracker
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.interactor.product.ProductSizeCategoryResolver
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.bag.viewmodel.mapper.TrackAddToCartMapper
import com.obvador.platform.addtobag.factory.AddToBagViewModelFactory
import com.obvador.platform.addtobag.factory.AddToBagViewModelFactoryImpl
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.di.addToCartRequestMapperName
import com.obvador.platform.component.checkout.domain.interactor.AddToCart
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AddToBagViewModelFactoryDefinition : (Scope, ParametersHolder) -> AddToBagViewModelFactory {

    override fun invoke(poqFactory: Scope, parameters: ParametersHolder): AddToBagViewModelFactory {
        val v1BagTracker = poqFactory.get<BagTracker>()
        val checkProductSizeCategoryUseCase = poqFactory.get<ProductSizeCategoryResolver>()
        val addToCart = poqFactory.get<AddToCart>()
        // Koin keys definitions by erased class, so other Mapper bindings would clash on type
        // alone; the named qualifier picks this mapper.
        val skuToAddToCartRequestMapper = poqFactory.get<Mapper<AddToCartRequest, String>>(
            qualifier = named(addToCartRequestMapperName)
        )
        val userTracker = poqFactory.get<UserTracker>()
        val trackAddToCartMapper = poqFactory.get<TrackAddToCartMapper>()
        val cartTracker = poqFactory.get<CartAnalytics>()
        val getCurrentCountryConfig = poqFactory.get<GetCountryConfig>()

        // Arguments are positional in constructor order; all eight types differ, so a misordering
        // fails to compile rather than miswiring.
        return AddToBagViewModelFactoryImpl(
            v1BagTracker,
            checkProductSizeCategoryUseCase,
            addToCart,
            skuToAddToCartRequestMapper,
            userTracker,
            trackAddToCartMapper,
            cartTracker,
            getCurrentCountryConfig
        )
    }
}
