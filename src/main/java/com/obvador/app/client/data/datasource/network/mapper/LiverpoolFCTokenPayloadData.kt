/*
 * Holds the two required long values, accessExpiration and iat, that Moshi reads from JSON.
 */
package com.obvador.app.client.data.datasource.network.mapper

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LiverpoolFCTokenPayloadData(
    val accessExpiration: Long,
    val iat: Long
)
