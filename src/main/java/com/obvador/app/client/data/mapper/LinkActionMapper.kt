/*
 * Resolves a URI link to a client deep link by its host, compared case-insensitively, and passes
 * any host it does not recognise to the injected delegate mapper.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.domain.model.DeepLinkTarget
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriHelper

class LinkActionMapper(
    private val uriHelper: UriHelper,
    private val delegate: Mapper<DeepLink.ClientDeepLink?, UriLink>
) : Mapper<DeepLink.ClientDeepLink?, UriLink> {

    /**
     * A null host falls to the else branch and so to the delegate. For the swipe host, only a
     * non-null withQuery result for the category parameter is wrapped in a product link.
     */
    override fun map(origin: UriLink): DeepLink.ClientDeepLink? = when (uriHelper.getHost(origin.uri)?.lowercase()) {
            "onetrustpreferences" -> DeepLink.ClientDeepLink(DeepLinkTarget.HomeLink)
            "rewards" -> DeepLink.ClientDeepLink(DeepLinkTarget.CartLink)
            "swipetolike" -> with(uriHelper) {
                // A link with no category query parameter (a search) is handed to the delegate,
                // and so on to the platform's swipe-to-like mapper.
                withQuery("category", origin.uri)?.let {
                    DeepLink.ClientDeepLink(DeepLinkTarget.ProductLink(it))
                } ?: delegate.map(origin)
            }
            else -> delegate.map(origin)
        }

    private companion object
}
