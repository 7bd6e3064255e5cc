/*
 * Declares helpers that read a URI's scheme, host or numbered segment, or attach a query, each
 * possibly returning null.
 */
package com.obvador.platform.component.links.domain.util

/**
 * General utils to handle uri
 */
interface UriHelper {
    fun getScheme(uri: String): String?
    fun getHost(uri: String): String?
    fun withQuery(query: String, uri: String): String?
    fun getSegment(segment: Int, uri: String): String?
}
