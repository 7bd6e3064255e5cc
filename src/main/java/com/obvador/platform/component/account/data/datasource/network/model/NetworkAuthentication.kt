package com.obvador.platform.component.account.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Represents network authentication object.
 *
 * @property accessToken Is the access token
 * @property refreshToken Is the provided refresh token
 * @property externalUserId Is the external user id
 * @property customData Data customized by user
 * @constructor Creates an [NetworkAuthentication] object
 */
@JsonClass(generateAdapter = true)
@Keep
data class NetworkAuthentication(
    val accessToken: String?,
    val refreshToken: String?,
    val externalUserId: String?,
    val customData: Map<String, Any>?
)
