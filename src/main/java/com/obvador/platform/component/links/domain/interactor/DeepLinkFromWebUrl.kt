/*
 * Contract for resolving a web URL into a DeepLink asynchronously; the Single emits a PoqResult,
 * so failures arrive as values.
 */
package com.obvador.platform.component.links.domain.interactor

import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.WebUrl
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface DeepLinkFromWebUrl {
    fun resolve(webUrl: WebUrl): Single<PoqResult<DeepLink, PoqError>>
}
