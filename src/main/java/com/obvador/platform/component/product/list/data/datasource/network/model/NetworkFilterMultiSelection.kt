/*
 * Wraps the list of selectable values for a multi-select filter; the list itself may be absent.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkFilterMultiSelection(
    val values: List<NetworkFilterValue>?
)
