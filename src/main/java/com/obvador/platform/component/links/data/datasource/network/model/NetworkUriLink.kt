/*
 * Network response model: optional deep-link object plus an optional free-form customData map.
 */
package com.obvador.platform.component.links.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkUriLink(
    val deepLinks: NetworkDeepLink?,
    val customData: Map<String, Any>?
)
