/*
 * Dagger module for the filters activity whose two dependencies both come from Koin. Each is
 * looked up on every request and throws if Koin has no definition.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.presentation.product.price.formats.PriceFormat
import com.obvador.app.platform.view.product.filters.FiltersActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Filters DI module
 */
@Module
class FiltersModule : BaseActivityModule<FiltersActivity>(), KoinComponent {

    /**
     * Koin lookup, not a new instance built by Dagger.
     */
    @Provides
    fun provideRepository(): CountryConfigRepository = get()

    /**
     * Koin lookup for the price formatter used on this screen.
     */
    @Provides
    fun providePriceFormatter(): PriceFormat = get()

}
