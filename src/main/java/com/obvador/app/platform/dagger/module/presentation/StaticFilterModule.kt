/*
 * Dagger module for the static filter activity that takes its repository and price formatter from
 * Koin.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.presentation.product.price.formats.PriceFormat
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Same two bindings as FiltersModule but bound to StaticFilterActivity, so each screen gets its
 * own module.
 */
@Module
class StaticFilterModule : BaseActivityModule<StaticFilterActivity>(), KoinComponent {

    /**
     * Throws at injection time if Koin lacks a definition.
     */
    @Provides
    fun provideRepository(): CountryConfigRepository = get()

    /**
     * Koin lookup on every request.
     */
    @Provides
    fun providePriceFormatter(): PriceFormat = get()

}
