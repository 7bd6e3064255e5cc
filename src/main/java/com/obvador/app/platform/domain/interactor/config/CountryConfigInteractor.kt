package com.obvador.app.platform.domain.interactor.config

/**
 * The country configuration interactor that Koin hands out; [CountryConfigProvider] implements it.
 */
interface CountryConfigInteractor
