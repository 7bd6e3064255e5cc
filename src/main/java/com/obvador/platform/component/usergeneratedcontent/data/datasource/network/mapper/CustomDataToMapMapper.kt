package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.RequestCustomData

/**
 * Maps request custom data into a key/value map for network transport.
 */
interface CustomDataToMapMapper {
    /**
     * Converts [RequestCustomData] into a raw string map.
     *
     * @param customData Domain-level request custom data.
     *
     * @return Map to be merged into request headers.
     *
     */
    fun toMap(customData: RequestCustomData?): Map<String, String>
}
