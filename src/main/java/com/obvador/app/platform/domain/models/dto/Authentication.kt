/*
 * Pairs a CountryConfig with a UserId as one immutable value.
 */
package com.obvador.app.platform.domain.models.dto

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.user.domain.model.UserId

data class Authentication(
    val countryConfig: CountryConfig,
    val user: UserId
)
