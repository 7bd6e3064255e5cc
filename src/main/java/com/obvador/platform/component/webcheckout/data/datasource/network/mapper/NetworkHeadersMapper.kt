/*
 * Turns a nullable list of network headers into a nullable name-to-value map.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkHeader

/**
 * Maps a list of [NetworkHeader] to a name/value map, skipping headers without name or value.
 */
internal class NetworkHeadersMapper : Mapper<Map<String, String>?, List<NetworkHeader>?> {

    override fun map(origin: List<NetworkHeader>?): Map<String, String>? {
        return if (origin != null) {
            val headers = HashMap<String, String>()
            for (networkHeader in origin) {
                val name: String? = networkHeader.name
                val value: String? = networkHeader.value
                // Entries missing either the name or the value are dropped. When two headers share
                // a name, the later one wins because map assignment overwrites. For example,
                // [(A,1),(A,2),(B,null)] gives {A=2}.
                if (name != null && value != null) {
                    headers[name] = value
                }
            }
            headers
        } else {
            // A null list stays null rather than becoming an empty map, so an absent list and an
            // empty list produce different results.
            null
        }
    }
}
