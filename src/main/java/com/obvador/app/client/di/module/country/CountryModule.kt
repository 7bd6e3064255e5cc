/*
 * Binds the flag-provider interface to the emoji implementation, created anew on each Koin
 * request, so callers inject only the interface.
 */
package com.obvador.app.client.di.module.country

import com.obvador.app.client.domain.interactor.CountryFlagEmojiProvider
import com.obvador.app.client.domain.interactor.CountryFlagProvider
import org.koin.core.module.Module
import org.koin.dsl.module

val countryModule: Module = module {

    factory<CountryFlagProvider> { CountryFlagEmojiProvider() }
}
