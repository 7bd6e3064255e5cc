/*
 * An optional size and url for one image, converted with Moshi.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCartImageBanner(
    val width: Int?,
    val height: Int?,
    val url: String?
)
