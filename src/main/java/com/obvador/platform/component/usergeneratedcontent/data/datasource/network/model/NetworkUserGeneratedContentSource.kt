/*
 * Holds one content source's fields, all nullable, as read from JSON; @Keep keeps the class
 * through code shrinking.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkUserGeneratedContentSource(
    val type: String?,
    val userName: String?,
    val link: String?,
    val userIcon: String?,
    val likes: Int?,
    val customData: Map<String, Any>?
)
