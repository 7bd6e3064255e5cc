/*
 * Turns a network NetworkUriLink into the domain UriLink, passing the Android deep link through
 * uriValidator.normalize and converting customData with customMapToAnyMapper.
 */
package com.obvador.platform.component.links.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.data.datasource.network.model.NetworkUriLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriFixer

internal class NetworkUriLinkMapper(
    private val customMapToAnyMapper: Mapper<Any, Map<String, Any>>,
    private val uriValidator: UriFixer
) : Mapper<UriLink, NetworkUriLink> {

    override fun map(origin: NetworkUriLink): UriLink {
        // A missing deepLinks object and a null android value both collapse to an empty string, so
        // normalize always receives a non-null argument; null customData skips the mapper and
        // stays null.
        val deepLinkWithProtocol = uriValidator.normalize(origin.deepLinks?.deepLink.orEmpty())

        return UriLink(
            uri = deepLinkWithProtocol,
            customData = origin.customData?.let { customMapToAnyMapper.map(it) }
        )
    }
}
