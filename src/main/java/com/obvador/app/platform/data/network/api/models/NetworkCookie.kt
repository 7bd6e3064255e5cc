/*
 * Holds a cookie's name, value and raw value, all nullable, for Moshi JSON binding.
 */
package com.obvador.app.platform.data.network.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkCookie(
    val name: String?,
    val value: String?,
    val rawValue: String?
)
