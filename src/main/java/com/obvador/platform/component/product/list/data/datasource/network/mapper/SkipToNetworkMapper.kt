/*
 * Converts a skip count into a request parameter map.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

/**
 * Maps a skip number to Map<String, String>.
 */
class SkipToNetworkMapper : Mapper<Map<String, String>, Int> {
    override fun map(origin: Int): Map<String, String> {
        val response = HashMap<String, String>()
        // Zero is left out and gives an empty map; 20 gives skip "20", and negative values are
        // passed through as text.
        if (origin != 0) {
            response["skip"] = origin.toString()
        }
        return response
    }
}
