/*
 * Carries the texts, background color and image, banner image, button text, deeplink and
 * dismissible flag of a banner read from JSON; every field is nullable.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkQuatatoBanner(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val backgroundColor: String?,
    val backgroundImageUrl: String?,
    val bannerImage: NetworkQuatatoBannerImage?,
    val buttonText: String?,
    val deeplink: String?,
    val dismissible: Boolean?
)
