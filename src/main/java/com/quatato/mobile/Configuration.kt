/*
 * Collects the SDK settings through a chained builder into an immutable Configuration; build
 * copies the builder's current values without checking them, so any field never set stays null.
 */
package com.quatato.mobile

import com.quatato.mobile.configuration.ConfigurationMode
import java.net.URI

/**
 * The SDK configuration as the app gives it: site, credentials, the server (thinstance) and the
 * app's own touchpoint URI.
 */
class Configuration private constructor(
    val siteKey: String?,
    val thinstanceUri: URI?,
    val userId: String?,
    val apiKey: String?,
    val sharedSecret: String?,
    val uri: URI?,
    val configurationMode: ConfigurationMode?
) {
    /**
     * Each with method overwrites one field and returns this builder, so calls chain and the last
     * call for a field wins.
     */
    class Builder {
        private var siteKey: String? = null
        private var thinstanceUri: URI? = null
        private var userId: String? = null
        private var apiKey: String? = null
        private var sharedSecret: String? = null
        private var uri: URI? = null
        private var mode: ConfigurationMode? = null

        fun withSiteKey(siteKey: String?) = apply { this.siteKey = siteKey }
        fun withThinstanceUri(thinstanceUri: URI?) = apply { this.thinstanceUri = thinstanceUri }
        fun withUserId(userId: String?) = apply { this.userId = userId }
        fun withApiKey(apiKey: String?) = apply { this.apiKey = apiKey }
        fun withSharedSecret(sharedSecret: String?) = apply { this.sharedSecret = sharedSecret }
        fun withUri(uri: URI?) = apply { this.uri = uri }
        fun withMode(mode: ConfigurationMode?) = apply { this.mode = mode }

        /**
         * Each call makes a new Configuration from the values at that moment; later builder
         * changes do not touch one already built.
         */
        fun build(): Configuration =
            Configuration(siteKey, thinstanceUri, userId, apiKey, sharedSecret, uri, mode)
    }
}
