/*
 * Moshi model for the pagination block: item count and next/previous page links.
 */
package com.obvador.platform.pagination.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkPagination(
    val numberOfItems: Int?,
    val next: String?,
    val previous: String?
)
