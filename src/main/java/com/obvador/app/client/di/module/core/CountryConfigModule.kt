/*
 * Builds a new country-config mapper on each Koin request, passing it the registered
 * current-config getter.
 */
package com.obvador.app.client.di.module.core

import com.obvador.app.client.view.countryconfig.mapper.CountryConfigMapper
import org.koin.core.module.Module
import org.koin.dsl.module

val countryConfigModule: Module = module {

    factory { CountryConfigMapper(getCurrentCountryConfig = get()) }
}
