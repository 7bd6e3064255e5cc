/*
 * Turns a network link into either an inline-content link or a URL link, and a missing title
 * becomes an empty string.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkLink
import com.obvador.platform.component.product.detail.domain.model.Link

internal class LinkMapper : Mapper<Link, NetworkLink> {

    override fun map(origin: NetworkLink): Link {
        // Content wins whenever it is present, and a link with neither content nor url also
        // becomes Content with empty text. Only a non-null url with null content yields Url, which
        // lets url be passed on without a null check.
        return if (origin.content != null || origin.url == null) {
            Link.Content(
                titleContent = origin.title.orEmpty(),
                content = origin.content.orEmpty(),
            )
        } else {
            Link.Url(
                titleUrl = origin.title.orEmpty(),
                url = origin.url,
            )
        }
    }
}
