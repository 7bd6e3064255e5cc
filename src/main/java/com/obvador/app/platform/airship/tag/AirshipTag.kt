/*
 * Sealed set of tags, each pairing a tag name with a TagAction; the two fixed tags use constant
 * names.
 */
package com.obvador.app.platform.airship.tag

sealed class AirshipTag(val tagName: String) {
    abstract val tagAction: TagAction

    data class LoggedInTag(
        override val tagAction: TagAction
    ) : AirshipTag("LoggedIn")

    data class AbandonedCartTag(
        override val tagAction: TagAction
    ) : AirshipTag("AbandonedCart")

    /**
     * Here the tag name is the country code value itself, so it changes with the country.
     */
    data class CountryCodeTag(
        val countryCode: String,
        override val tagAction: TagAction
    ) : AirshipTag(countryCode)
}
