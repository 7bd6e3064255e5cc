/*
 * Moshi token response in which every field may be null; expiresIn arrives as a string.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAccessToken(
    val accessToken: String?,
    val refreshToken: String?,
    val expiresIn: String?,
    val tokenType: String?
)
