package com.obvador.app.platform.data.network.header

import com.obvador.platform.user.domain.model.UserId

/**
 * Provides the headers sent with the network requests.
 */
interface HeaderProvider {

    /**
     * Create the map of headers needed for the http request.
     *
     * @see APP_ID
     * @see APP_IDENTIFIER
     * @see POQ_USER_ID
     * @see VERSION_CODE
     * @see CURRENCY_CODE
     * @see COUNTRY_IDENTIFIER
     * @see ACCEPT_VERSION
     *
     * @param appId         the value for APP_ID
     * @param appIdentifier the value for APP_IDENTIFIER
     * @param versionCode   the value for VERSION_CODE
     * @param poqUserId     the value for POQ_USER_ID
     * @param user          the user used to build the Authorization header
     * @param currencyCode  to identify the currency of the user
     * @param countryIsoCode   to identify the country of the user
     * @param locale        the locale of the user
     * @param acceptVersion the api version tag
     * @return the map of the headers
     */
    fun createHeaders(appId: String,
                      appIdentifier: String,
                      versionCode: String? = null,
                      poqUserId: String? = null,
                      user: UserId? = null,
                      currencyCode: String? = null,
                      countryIsoCode: String? = null,
                      locale: String? = null,
                      acceptVersion: String? = null): Map<String, String>

    companion object {

        /**
         * The application ID.
         */
        const val APP_ID = "Poq-App-Id"

        /**
         * The application identifier.
         */
        const val APP_IDENTIFIER = "Poq-App-Identifier"

        /**
         * The user ID.
         */
        const val POQ_USER_ID = "Poq-User-Id"

        /**
         * Build that current user is using.
         */
        const val VERSION_CODE = "Version-Code"

        /**
         * The logged in user identification: either the user's credentials or a bearer token.
         */
        const val AUTHORIZATION = "Authorization"

        /**
         * The currency code being used on the app.
         */
        const val CURRENCY_CODE = "Currency-Code"

        /**
         * The currency code being used on the app.
         */
        const val CURRENCY_IDENTIFIER = "Poq-Currency-Identifier"

        /**
         * The country code being used on the app.
         */
        const val COUNTRY_IDENTIFIER = "Poq-Country-Identifier"

        /**
         * The locale being used on the app.
         */
        const val LOCALE = "Poq-Locale"

        /**
         * The api version used.
         */
        const val ACCEPT_VERSION = "Accept-Version"
    }
}
