package com.obvador.platform.component.links.data.datasource.network.apiservice

import com.obvador.platform.component.links.data.datasource.network.model.NetworkUriLink
import com.obvador.platform.component.links.data.datasource.network.model.NetworkWebUrl
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Results come back as a PoqResult that carries a PoqError, so callers can handle failures as
 * values instead of only as stream errors.
 */
interface LinksApiService {
    /**
     * given an URL link, resolve it
     *
     * @param headersMap headers to send along with the call
     * @param webUrl given URL link
     *
     * @return resolved [NetworkUriLink] wrapped in a [PoqResult]
     */
    fun resolveWebLink(headersMap: Map<String, String>, webUrl: NetworkWebUrl): Single<PoqResult<NetworkUriLink, PoqError>>
}
