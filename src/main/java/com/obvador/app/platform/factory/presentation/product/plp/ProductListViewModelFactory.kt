/*
 * Builds product list view models from two injected sub-factories and a price view fetched from
 * Koin. It mixes javax.inject constructor injection with Koin lookup through KoinComponent.
 */
package com.obvador.app.platform.factory.presentation.product.plp

import com.obvador.app.platform.presentation.product.plp.factory.PlpViewModelFactory
import com.obvador.app.platform.presentation.product.plp.viewmodel.PlpViewModel
import com.obvador.app.platform.presentation.product.plp.viewmodel.PlpViewModelImpl
import com.obvador.app.platform.presentation.product.promotion.factory.PromotionFactory
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.platform.favouriteview.factory.FavouriteViewModelFactory

import javax.inject.Inject

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Factory to create [PlpViewModelImpl] instances.
 */
class ProductListViewModelFactory @Inject constructor(
    private val promotionViewModelFactory: PromotionFactory,
    private val favouriteViewModelFactory: FavouriteViewModelFactory
) : PlpViewModelFactory, KoinComponent {

    /**
     * Each call creates new promotion and favourite view models. It resolves PriceView2 from Koin
     * at call time, which throws if Koin is not started or has no PriceView2 definition.
     */
    override fun createViewModel(): PlpViewModel {
        return PlpViewModelImpl(
            IMAGES_MAX_COUNT,
            promotionViewModelFactory.create(),
            favouriteViewModelFactory.createViewModel(),
            get<PriceView2>()
        )
    }

    companion object {
        /**
         * A fixed value passed as the first argument of every PlpViewModelImpl built here.
         */
        private const val IMAGES_MAX_COUNT = 4
    }
}
