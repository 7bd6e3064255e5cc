/*
 * Maps page links to a detail or a list destination, chosen by whether the first path segment,
 * lowercased, equals detail; both branches read the title query parameter.
 */
package com.obvador.platform.component.links.data.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriHelper

internal class PageDeepLinkMapper(
    private val uriHelper: UriHelper
) : Mapper<DeepLink.DetailsBaseDeepLink, UriLink> {

    override fun map(origin: UriLink): DeepLink.DetailsBaseDeepLink {
        val isDetails = uriHelper.getSegment(0, origin.uri)?.lowercase() == "detail"

        return if (isDetails) {
            mapDetails(origin)
        } else {
            mapList(origin)
        }
    }

    /**
     * scheme://uri/:id?title=title
     */
    private fun mapList(origin: UriLink): DeepLink.DetailsBaseDeepLink.ListDeepLink {
        // Here segment 0 is the id itself; a missing segment gives 0 and non-numeric text makes
        // toInt throw.
        return DeepLink.DetailsBaseDeepLink.ListDeepLink(
            id = uriHelper.getSegment(0, origin.uri)?.toInt() ?: 0,
            title = uriHelper.withQuery("title", origin.uri).orEmpty()
        )
    }

    /**
     * scheme://uri/detail/:id?title=title
     */
    private fun mapDetails(origin: UriLink): DeepLink.DetailsBaseDeepLink.DetailsDeepLink {
        // The id sits after detail, so segment 1 is read; a missing id gives 0 and a missing title
        // an empty string.
        return DeepLink.DetailsBaseDeepLink.DetailsDeepLink(
            id = uriHelper.getSegment(1, origin.uri)?.toInt() ?: 0,
            title = uriHelper.withQuery("title", origin.uri).orEmpty()
        )
    }

    private companion object
}
