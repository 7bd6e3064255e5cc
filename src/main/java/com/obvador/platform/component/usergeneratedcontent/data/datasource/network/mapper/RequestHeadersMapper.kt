package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest

/**
 * Maps request model fields to network headers.
 */
interface RequestHeadersMapper {
    /**
     * Creates a map of headers from an UGC request.
     *
     * @param request Domain request used to fetch content.
     *
     * @return Headers for the network call.
     *
     */
    fun toHeaders(request: UserGeneratedContentRequest): Map<String, String>
}
