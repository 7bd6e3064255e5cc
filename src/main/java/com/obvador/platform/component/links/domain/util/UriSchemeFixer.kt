/*
 * Gives schemeless URIs a leading "://" prefix, so the scheme is empty rather than absent;
 * UriHelper decides whether a scheme exists.
 */
package com.obvador.platform.component.links.domain.util

/**
 * Ensure the uri schemes are non-null
 */
class UriSchemeFixer(private val uriHelper: UriHelper) : UriFixer {

    override fun normalize(uri: String): String {
        val scheme = uriHelper.getScheme(uri)
        if (scheme == null) {
            // A network-path URI such as "//host/a" gains only ":", becoming "://host/a".
            if (uri.length >= 2 && uri.substring(0, 2) == "//") {
                return ":$uri"
            }
            // A path such as "/a" becomes "://a"; an empty string falls through to give "://".
            if (uri.isNotEmpty() && uri.substring(0, 1) == "/") {
                return ":/$uri"
            }
            return "://$uri"
        }
        return uri
    }

}
