package com.obvador.platform.component.sort.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Network model for [SortOption].
 * @property id the identifier of the sort option.
 * @property title the title of the sort option.
 * @property default if is the default sort option.
 * @property customData the custom data.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkSortOption(
    val id: String?,
    val title: String?,
    val default: Boolean?,
    val customData: Map<String, Any?>?
)
