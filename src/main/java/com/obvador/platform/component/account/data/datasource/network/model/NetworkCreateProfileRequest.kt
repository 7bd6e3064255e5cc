package com.obvador.platform.component.account.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Represents network create profile request.
 *
 * @property credentials Is the credentials for authentication
 * @property profile Is the profile information
 * @property customData Data customized by user
 * @constructor Creates an [NetworkCreateProfileRequest] object
 */
@JsonClass(generateAdapter = true)
@Keep
data class NetworkCreateProfileRequest(
    val credentials: NetworkCredentials,
    val profile: NetworkProfile,
    val customData: Map<String, Any>?
)
