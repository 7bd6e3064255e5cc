/*
 * Contract for turning an already parsed UriLink into a DeepLink, reporting a failure as a
 * PoqError value instead of throwing.
 */
package com.obvador.platform.component.links.domain.interactor

import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

interface DeepLinkFromUriLink {
    fun resolve(uri: UriLink): PoqResult<DeepLink, PoqError>
}
