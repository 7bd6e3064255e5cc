/*
 * Dagger module that binds the price filter's presenter-side adapter interfaces to view-layer
 * classes and builds its view model. The @Binds methods add no code; each only maps an interface
 * to an implementation that Dagger must be able to build. The view model alone is constructed by
 * hand.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.presentation.product.price.formats.PriceFormat
import com.obvador.app.platform.presentation.product.price.mapper.PriceRangeMapper
import com.obvador.app.platform.presentation.product.price.presenter.SelectablePriceRangeAdapter
import com.obvador.app.platform.presentation.product.price.presenter.SelectedPriceRangeAdapter
import com.obvador.app.platform.presentation.product.price.presenter.ThumbsPriceRangeAdapter
import com.obvador.app.platform.presentation.product.price.presenter.TicksPriceRangeAdapter
import com.obvador.app.platform.presentation.product.price.viewmodel.PriceFilterBindings
import com.obvador.app.platform.presentation.product.price.viewmodel.PriceFilterViewModel
import com.obvador.app.platform.view.product.price.adapter.PriceRangeBoundsAdapter
import com.obvador.app.platform.view.product.price.adapter.TickCountCalculator
import com.obvador.app.platform.view.product.price.adapter.TickIndexCalculator
import dagger.Binds
import dagger.Module
import dagger.Provides
import com.obvador.app.platform.view.product.price.adapter.SelectedPriceRangeAdapter as ViewSelectedPriceRangeAdapter

/**
 * The price range filter of the filter screens: its view model and the adapters that place the
 * range bar's ticks and thumbs.
 */
@Module
abstract class PriceFilterModule {

    @Binds
    abstract fun bindTicksAdapter(adapter: TickCountCalculator): TicksPriceRangeAdapter

    @Binds
    abstract fun bindThumbsAdapter(adapter: TickIndexCalculator): ThumbsPriceRangeAdapter

    /**
     * The import alias keeps the view-layer SelectedPriceRangeAdapter apart from the presenter
     * interface of the same simple name.
     */
    @Binds
    abstract fun bindSelectedAdapter(adapter: ViewSelectedPriceRangeAdapter): SelectedPriceRangeAdapter

    @Binds
    abstract fun bindSelectableAdapter(adapter: PriceRangeBoundsAdapter): SelectablePriceRangeAdapter

    companion object {

        /**
         * It has no scope annotation, so each injection gets a new PriceFilterViewModel; its three
         * arguments must be bound elsewhere in the graph.
         */
        @Provides
        fun providePriceFilterBindings(
            mapper: PriceRangeMapper,
            countryConfigRepository: CountryConfigRepository,
            priceFormat: PriceFormat
        ): PriceFilterBindings = PriceFilterViewModel(mapper, countryConfigRepository, priceFormat)
    }
}
