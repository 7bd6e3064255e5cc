/*
 * Implements LinksApiService by delegating to the Retrofit LinksApi and passing its raw Single
 * through poqResultMapper, so callers get a PoqResult holding either the NetworkUriLink or a
 * PoqError.
 */
package com.obvador.platform.component.links.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.links.data.datasource.network.api.LinksApi
import com.obvador.platform.component.links.data.datasource.network.model.NetworkUriLink
import com.obvador.platform.component.links.data.datasource.network.model.NetworkWebUrl
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class LinksApiServiceImpl(
    private val linksApi: LinksApi,
    private val poqResultMapper: PoqResultWrapper<PoqError>
) : LinksApiService {

    override fun resolveWebLink(headersMap: Map<String, String>, webUrl: NetworkWebUrl): Single<PoqResult<NetworkUriLink, PoqError>> {
        // Placing subscribeOn after wrap still moves subscription of the whole upstream chain, so
        // the HTTP request starts on the io scheduler whatever thread subscribes.
        return poqResultMapper
            .wrap(linksApi.resolveWebLink(headersMap, webUrl))
            .subscribeOn(Schedulers.io())
    }

}
