/*
 * Builds a domain Cookie from the network cookie's raw value, or returns null when that value is
 * absent.
 */
package com.obvador.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.model.Cookie

class CookieMapper : Mapper<Cookie?, NetworkCookie> {
    override fun map(origin: NetworkCookie): Cookie? {
        return origin.rawValue?.let { Cookie(it) }
    }
}
