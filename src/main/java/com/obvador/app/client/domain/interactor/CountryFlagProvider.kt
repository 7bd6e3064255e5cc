/*
 * Contract for turning a country ISO code into a flag emoji string.
 */
package com.obvador.app.client.domain.interactor

interface CountryFlagProvider {
    fun toFlagEmoji(countryIsoCode: String): String
}
