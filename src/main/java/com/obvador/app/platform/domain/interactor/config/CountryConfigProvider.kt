package com.obvador.app.platform.domain.interactor.config

import com.obvador.app.platform.domain.repository.CountryConfigRepository

/**
 * A [CountryConfigInteractor] implementation backed by a country config repository.
 *
 * @param countryConfigRepository An instance used to store and retrieve country configurations
 */
class CountryConfigProvider(
    private val countryConfigRepository: CountryConfigRepository
) : CountryConfigInteractor
