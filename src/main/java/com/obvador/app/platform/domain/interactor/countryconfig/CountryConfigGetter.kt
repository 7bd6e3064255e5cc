/*
 * Supplies the current CountryConfig synchronously by passing each invocation straight to
 * CountryConfigRepository, which fulfils the GetCountryConfig contract.
 */
package com.obvador.app.platform.domain.interactor.countryconfig

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.CountryConfigRepository

class CountryConfigGetter(private val countryConfigRepository: CountryConfigRepository) : GetCountryConfig {

    override fun invoke(): CountryConfig {
        return countryConfigRepository.getCountryConfig()
    }
}
