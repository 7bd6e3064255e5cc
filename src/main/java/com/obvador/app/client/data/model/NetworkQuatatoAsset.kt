/*
 * Holds one optional content string parsed from JSON through Moshi.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkQuatatoAsset(
    val content: String?
)
