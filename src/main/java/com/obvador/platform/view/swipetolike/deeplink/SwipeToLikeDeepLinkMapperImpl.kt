/*
 * Turns a URI into a swipe-to-like deep link when its host matches, then picks the target from the
 * category or search query parameter.
 */
package com.obvador.platform.view.swipetolike.deeplink

import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriHelper

internal class SwipeToLikeDeepLinkMapperImpl(private val uriHelper: UriHelper) : SwipeToLikeDeepLinkMapper {

    override fun map(uriLink: UriLink): DeepLink.DefaultDeepLink? {
        val host = uriHelper.getHost(uriLink.uri)
        // The host is lowercased first, so SwipeToLike and swipetolike both match; any other host,
        // or a missing one, yields null.
        return when (host?.lowercase()) {
            "swipetolike" -> {
                val category = uriHelper.withQuery("category", uriLink.uri)
                val search = uriHelper.withQuery("search", uriLink.uri)
                // Category wins when both queries are found, e.g. category=5&search=shoes gives
                // Category("5"); when neither is found the result is EmptyDeepLink.
                when {
                    category != null -> SwipeToLikeDeepLink.Category(category)
                    search != null -> SwipeToLikeDeepLink.Keyword(search)
                    else -> SwipeToLikeDeepLink.EmptyDeepLink
                }
            }
            else -> null
        }
    }
}
