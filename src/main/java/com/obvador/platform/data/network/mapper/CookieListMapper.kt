/*
 * Converts network cookies to domain cookies through the single-item mapper and drops entries
 * mapped to null, so the output can be shorter than the input.
 */
package com.obvador.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.model.Cookie

internal class CookieListMapper(private val networkToDomainCookieMapper: Mapper<Cookie?, NetworkCookie>) : Mapper<List<Cookie>, List<NetworkCookie>> {
    override fun map(origin: List<NetworkCookie>): List<Cookie> {
        return origin.mapNotNull { networkToDomainCookieMapper.map(it) }
    }
}
