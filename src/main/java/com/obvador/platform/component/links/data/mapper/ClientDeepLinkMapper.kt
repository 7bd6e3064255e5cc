/*
 * Returns null for every UriLink, so DeepLinkMapper always falls through to its own scheme and
 * host mapping.
 */
package com.obvador.platform.component.links.data.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink

internal class ClientDeepLinkMapper : Mapper<DeepLink.ClientDeepLink?, UriLink> {

    override fun map(origin: UriLink): DeepLink.ClientDeepLink? {
        return null
    }
}
