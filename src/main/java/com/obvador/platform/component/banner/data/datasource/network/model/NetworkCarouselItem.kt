/*
 * Data class describing one carousel item read from the network, with every field nullable and
 * customData as a free-form map.
 */
package com.obvador.platform.component.banner.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkCarouselItem(
        val id: String?,
        val title: String?,
        val pictureUrl: String?,
        val actionType: String?,
        val actionParameter: String?,
        val customData: Map<String, Any>?,
)
