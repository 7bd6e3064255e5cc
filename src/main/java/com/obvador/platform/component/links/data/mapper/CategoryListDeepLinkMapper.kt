/*
 * Builds a CategoryListDeepLink whose numeric id is the first path segment and whose title is the
 * title query parameter.
 */
package com.obvador.platform.component.links.data.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriHelper

internal class CategoryListDeepLinkMapper(
    private val uriHelper: UriHelper
) : Mapper<DeepLink.CategoryListDeepLink, UriLink> {

    /**
     * scheme://uri/:id?title=title
     */
    override fun map(origin: UriLink): DeepLink.CategoryListDeepLink {
        // A missing first segment gives id 0 and a missing title gives an empty string, while a
        // non-numeric segment such as abc makes toInt throw NumberFormatException.
        return DeepLink.CategoryListDeepLink(
            id = uriHelper.getSegment(0, origin.uri)?.toInt() ?: 0,
            title = uriHelper.withQuery("title", origin.uri).orEmpty()
        )
    }

    private companion object
}
