/*
 * Request body carrying a username, a password and an optional free-form map, read and written as
 * JSON through Moshi.
 */
package com.obvador.platform.component.account.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkCredentials(
        val username: String,
        val password: String,
        val customData: Map<String, Any>?
)
