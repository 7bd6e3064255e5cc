package com.obvador.app.client.data.datasource.network.model

import com.obvador.app.platform.data.network.api.account.models.NetworkProfile

/**
 * What POST account/login and POST account/refresh-token answer: the tokens, and the club's
 * single-sign-on cookies, which the web pages of the account need.
 */
data class LiverpoolFCNetworkAuthentication(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val externalUserId: String? = null,
    val customData: Map<String, Any>? = null,
    val ssoCookies: NetworkProfile? = null
)
