package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The images of a wishlist variant: the urls under "default", the first being the main one.
 */
@JsonClass(generateAdapter = true)
@Keep
data class NetworkImages(
    val default: List<String>?,
)
