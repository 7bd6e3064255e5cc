/*
 * Request body: a required url plus optional customData for the link-resolving POST.
 */
package com.obvador.platform.component.links.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkWebUrl(
    val url: String,
    val customData: Map<String, Any>?
)
