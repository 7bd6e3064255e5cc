/*
 * Builds a LookBookDeepLink only from the lookbook_id and title query parameters; path segments
 * are not read.
 */
package com.obvador.platform.component.links.data.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriHelper

internal class LookBookDeepLinkMapper(
    private val uriHelper: UriHelper
) : Mapper<DeepLink.LookBookDeepLink, UriLink> {

    /**
     * scheme://uri?lookbook_id=:id&title=title
     */
    override fun map(origin: UriLink): DeepLink.LookBookDeepLink {
        // A missing lookbook_id gives id 0 and a missing title an empty string, while a
        // non-numeric lookbook_id such as abc makes toInt throw.
        return DeepLink.LookBookDeepLink(
            id = uriHelper.withQuery("lookbook_id", origin.uri)?.toInt() ?: 0,
            title = uriHelper.withQuery("title", origin.uri).orEmpty()
        )
    }

    private companion object
}
