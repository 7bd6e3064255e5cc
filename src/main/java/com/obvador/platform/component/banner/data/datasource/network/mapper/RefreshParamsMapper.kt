package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

/**
 * Mapper which converts refresh parameters, used to invalidate server cache and content
 */
internal class RefreshParamsMapper : Mapper<Map<String, String>, Boolean> {

    /**
     * Converts refresh parameters to map of parameters (if [origin] is `true`, refresh parameter will be set to `1`).
     *
     * @param origin Defines if Server cache should be invalidated to get fresh content
     * @return [Map] of refresh parameters
     */
    override fun map(origin: Boolean): Map<String, String> {
        // With true the map holds refresh=1. With false the map is empty, so the refresh key is
        // left out entirely rather than set to some other value.
        return if (origin) {
            mapOf(REFRESH_KEY to REFRESH_VALUE)
        } else {
            mapOf()
        }
    }

    companion object {
        private const val REFRESH_KEY = "refresh"
        private const val REFRESH_VALUE = "1"
    }
}
