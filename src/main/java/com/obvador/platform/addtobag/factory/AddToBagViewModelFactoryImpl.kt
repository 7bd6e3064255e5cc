/*
 * Assembles the two-layer add-to-bag view model from injected collaborators. createViewModel first
 * builds an AddToBagWithSelectedSizeViewModelImpl, then wraps it in an AddToBagViewModelImpl that
 * also takes the bag tracker and the size-category resolver. The same v1BagTracker instance goes
 * to both layers. Every other dependency goes to exactly one layer. The factory holds no state
 * beyond its constructor arguments.
 */
package com.obvador.platform.addtobag.factory

import com.obvador.app.platform.domain.analytics.v1.bag.BagTracker
import com.obvador.app.platform.domain.analytics.v1.user.UserTracker
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.interactor.product.ProductSizeCategoryResolver
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.bag.viewmodel.AddToBagViewModel
import com.obvador.app.platform.presentation.bag.viewmodel.AddToBagViewModelImpl
import com.obvador.app.platform.presentation.bag.viewmodel.AddToBagWithSelectedSizeViewModel
import com.obvador.app.platform.presentation.bag.viewmodel.AddToBagWithSelectedSizeViewModelImpl
import com.obvador.app.platform.presentation.bag.viewmodel.mapper.TrackAddToCartMapper
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.interactor.AddToCart
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest

/**
 * Implementation of [AddToBagViewModelFactory]
 */
class AddToBagViewModelFactoryImpl(
    private val v1BagTracker: BagTracker,
    private val checkProductToBeAddedToBagUseCase: ProductSizeCategoryResolver,
    private val addToCart: AddToCart,
    private val skuToAddToCartRequestMapper: Mapper<AddToCartRequest, String>,
    private val userTracker: UserTracker,
    private val trackAddToCartMapper: TrackAddToCartMapper,
    private val cartTracker: CartAnalytics,
    private val getCurrentCountryConfig: GetCountryConfig
) : AddToBagViewModelFactory {

    /**
     * Each call yields a new outer and inner view model; only the injected collaborators are
     * shared between results of separate calls.
     */
    override fun createViewModel(): AddToBagViewModel {
        return AddToBagViewModelImpl(
            addToBagWithSelectedSizeViewModel = createBagViewModel(),
            v1BagTracker = v1BagTracker,
            checkProductToBeAddedToBagUseCase = checkProductToBeAddedToBagUseCase
        )
    }

    /**
     * Builds the inner layer with everything needed to add a sized item: AddToCart, the SKU
     * request mapper, the user, bag and cart trackers, the tracking mapper and country config.
     */
    private fun createBagViewModel(): AddToBagWithSelectedSizeViewModel {
        return AddToBagWithSelectedSizeViewModelImpl(
            addToCart = addToCart,
            skuToAddToCartRequestMapper = skuToAddToCartRequestMapper,
            userTracker = userTracker,
            v1BagTracker = v1BagTracker,
            trackAddToCartMapper = trackAddToCartMapper,
            cartTracker = cartTracker,
            getCurrentCountryConfig = getCurrentCountryConfig
        )
    }
}
