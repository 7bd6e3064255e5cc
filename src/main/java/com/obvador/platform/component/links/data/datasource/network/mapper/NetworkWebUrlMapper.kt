/*
 * Builds the request body NetworkWebUrl from a domain WebUrl, copying url unchanged and converting
 * customData through customAnyToMapMapper only when it is non-null.
 */
package com.obvador.platform.component.links.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.data.datasource.network.model.NetworkWebUrl
import com.obvador.platform.component.links.domain.model.WebUrl

internal class NetworkWebUrlMapper(
    private val customAnyToMapMapper: Mapper<Map<String, Any>, Any>
) : Mapper<NetworkWebUrl, WebUrl> {

    override fun map(origin: WebUrl) = NetworkWebUrl(
        url = origin.url,
        customData = origin.customData?.let { customAnyToMapMapper.map(it) }
    )
}
