/*
 * Builds the header map for one request. The two app identifiers are always set, and each optional
 * argument becomes a header only when it is non-null. The Authorization value comes from the
 * injected mapper, which may itself return null, in which case no Authorization key is added. A
 * new HashMap is made on every call, so callers never share a map, and its iteration order is not
 * fixed.
 */
package com.obvador.app.platform.data.network.header

import com.obvador.app.platform.data.network.header.HeaderProvider.Companion.APP_ID
import com.obvador.app.platform.data.network.header.HeaderProvider.Companion.APP_IDENTIFIER
import com.obvador.app.platform.data.network.header.HeaderProvider.Companion.POQ_USER_ID
import com.obvador.app.platform.data.network.header.HeaderProvider.Companion.VERSION_CODE
import com.obvador.app.platform.data.network.header.HeaderProvider.Companion.AUTHORIZATION
import com.obvador.app.platform.data.network.header.HeaderProvider.Companion.CURRENCY_CODE
import com.obvador.app.platform.data.network.header.HeaderProvider.Companion.CURRENCY_IDENTIFIER
import com.obvador.app.platform.data.network.header.HeaderProvider.Companion.COUNTRY_IDENTIFIER
import com.obvador.app.platform.data.network.header.HeaderProvider.Companion.LOCALE
import com.obvador.app.platform.data.network.header.HeaderProvider.Companion.ACCEPT_VERSION
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.user.domain.model.UserId

/**
 * AuthorizationHeaderMapper has this exact Mapper type, so it can be passed here.
 */
class HeaderProviderImpl(private val authorizationHeaderMapper: Mapper<String?, UserId>) : HeaderProvider {
    override fun createHeaders(appId: String, appIdentifier: String, versionCode: String?, poqUserId: String?, user: UserId?,
                               currencyCode: String?, countryIsoCode: String?, locale: String?, acceptVersion: String?): Map<String, String> {

        val headers: MutableMap<String, String> = HashMap()
        headers[APP_ID] = appId
        headers[APP_IDENTIFIER] = appIdentifier

        if (poqUserId != null) {
            headers[POQ_USER_ID] = poqUserId
        }

        if (versionCode != null) {
            headers[VERSION_CODE] = versionCode
        }

        if (user != null) {
            // A non-null user does not guarantee the header: with AuthorizationHeaderMapper, a
            // plain id maps to null and is skipped below.
            val authorizationHeaderValue: String? = authorizationHeaderMapper.map(user)

            if (authorizationHeaderValue != null) {
                headers[AUTHORIZATION] = authorizationHeaderValue
            }
        }

        if (currencyCode != null) {
            headers[CURRENCY_CODE] = currencyCode
        }

        // The same currencyCode is written a second time under CURRENCY_IDENTIFIER, so a code such
        // as "GBP" yields two headers with one value, and a null code yields neither.
        if (currencyCode != null) {
            headers[CURRENCY_IDENTIFIER] = currencyCode
        }

        if (countryIsoCode != null) {
            headers[COUNTRY_IDENTIFIER] = countryIsoCode
        }

        if (locale != null) {
            headers[LOCALE] = locale
        }

        // Same null rule as the blocks above, written with let: a null acceptVersion leaves
        // ACCEPT_VERSION out.
        acceptVersion?.let { headers[ACCEPT_VERSION] = it }

        return headers
    }
}
