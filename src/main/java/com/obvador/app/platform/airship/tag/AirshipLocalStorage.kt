/*
 * Declares saving a country code and reading it back, possibly absent.
 */
package com.obvador.app.platform.airship.tag

interface AirshipLocalStorage {

    fun setCountryCode(countryCode: String)

    fun getCountryCode(): String?
}
