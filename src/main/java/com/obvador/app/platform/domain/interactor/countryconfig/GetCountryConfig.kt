/*
 * Callable contract that returns the current CountryConfig synchronously when invoked as a
 * function.
 */
package com.obvador.app.platform.domain.interactor.countryconfig

import com.obvador.app.platform.domain.models.CountryConfig

interface GetCountryConfig {

    operator fun invoke(): CountryConfig
}
