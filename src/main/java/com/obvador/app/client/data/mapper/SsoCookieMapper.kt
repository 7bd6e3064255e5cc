/*
 * Pulls the SSO token id out of a cookie list. It takes the first cookie whose name contains
 * "lfcLogin", URL-decodes its value, parses it as JSON and returns the id.
 */
package com.obvador.app.client.data.mapper

import android.net.Uri
import com.obvador.app.client.data.model.SsoCookie
import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.squareup.moshi.Moshi

class SsoCookieMapper(private val moshi: Moshi) {

    fun extractSsoToken(cookies: List<NetworkCookie>): String? {
        val ssoCookie = cookies.firstOrNull { it.name?.contains("lfcLogin") == true }
        val decodedValue = Uri.decode(ssoCookie?.value)
        val tokenCookie = decodedValue?.let { moshi.adapter(SsoCookie::class.java).fromJson(it) }
        return tokenCookie?.id
    }
}
