/*
 * Resolves a UriLink synchronously by handing it straight to LinkRepository.toLink, adding no
 * checks or mapping, so the repository's success or failure is returned exactly as produced.
 */
package com.obvador.platform.component.links.domain.interactor

import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.repository.LinkRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

internal class DeepLinkFromUriLinkImpl(
    private val linkRepository: LinkRepository
) : DeepLinkFromUriLink {

    override fun resolve(
        uri: UriLink
    ): PoqResult<DeepLink, PoqError> =
        linkRepository.toLink(uri)
}
