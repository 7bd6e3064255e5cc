/*
 * Body carrying only the refresh token; a null token is omitted.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPostRefreshToken(
    val refreshToken: String?
)
