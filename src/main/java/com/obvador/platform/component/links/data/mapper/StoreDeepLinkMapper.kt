/*
 * Maps store links to a store detail when the first path segment is detail, and to the store list
 * in every other case.
 */
package com.obvador.platform.component.links.data.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriHelper

internal class StoreDeepLinkMapper(
    private val uriHelper: UriHelper
) : Mapper<DeepLink.StoreDeepLink, UriLink> {

    /**
     * scheme://uri/detail/:id
     */
    override fun map(origin: UriLink): DeepLink.StoreDeepLink {
        // detail is matched case-sensitively, so stores/detail/5 gives StoreDetailsDeepLink with
        // id 5 while stores/Detail/5 gives StoreListDeepLink; a missing id gives 0 and a
        // non-numeric one makes toInt throw.
        return when {
            (uriHelper.getSegment(0, origin.uri)) == "detail" ->
                DeepLink.StoreDeepLink.StoreDetailsDeepLink(
                    id = uriHelper.getSegment(1, origin.uri)?.toInt() ?: 0
                )
            else -> DeepLink.StoreDeepLink.StoreListDeepLink
        }
    }

    private companion object
}
