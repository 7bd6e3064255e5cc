package com.obvador.app.client.data.model

import com.squareup.moshi.JsonClass

/**
 * Moshi finds NetworkQuatatoBannerImageJsonAdapter by this class name; every field stays
 * nullable.
 */
@JsonClass(generateAdapter = true)
data class NetworkQuatatoBannerImage(
    val imageUrl: String?,
    val imageSizeWidth: String?,
    val imageSizeHeight: String?
)
