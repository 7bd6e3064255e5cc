package com.obvador.app.client.domain.model

/**
 * The home banner that the Quatato SDK serves for an interaction path; each field is absent when
 * the banner's JSON leaves it out.
 */
data class QuatatoBanner(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val backgroundColor: String?,
    val backgroundImage: String?,
    val topImage: String?,
    val topImageSizeWidth: String?,
    val topImageSizeHeight: String?,
    val buttonText: String?,
    val deeplink: String?,
    val dismissible: Boolean?
)
