/*
 * Builds the header map for a UGC fetch from the request's product id, tags, albums and custom
 * data, written in that order into one new map.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.data.network.mapper.putJoinedList

/**
 * Implementation of [RequestHeadersMapper].
 *
 * @property customDataToMapMapper Mapper for converting request custom data to headers map.
 */
class RequestHeadersMapperImpl(
    private val customDataToMapMapper: CustomDataToMapMapper,
) : RequestHeadersMapper {
    override fun toHeaders(request: UserGeneratedContentRequest): Map<String, String> {
        val headers = HashMap<String, String>()

        // The productId header is added only when the request has one.
        request.productId?.let { headers["productId"] = it }
        headers.putJoinedList("tags", request.tags)
        headers.putJoinedList("albums", request.albums)
        // This merge runs last, so a custom data key named "productId", "tags" or "albums"
        // overwrites the value set above.
        headers.putAll(customDataToMapMapper.toMap(request.customData))

        return headers
    }
}
