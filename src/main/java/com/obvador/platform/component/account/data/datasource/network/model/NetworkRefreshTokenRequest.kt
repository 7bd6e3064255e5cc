/*
 * Request body carrying one required refresh token string, sent as JSON.
 */
package com.obvador.platform.component.account.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkRefreshTokenRequest(
        val refreshToken: String
)
