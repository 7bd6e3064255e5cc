package com.obvador.platform.component.product.selection.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Networking model to represents a list of product variations
 *
 * @property name Name of the group of variations
 * @property variations List of variations
 * @property preselected Indicates if this list of variations must be preselected
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkFormList(
    val name: String?,
    val variations: List<NetworkForm>?,
    val preselected: Boolean?
)
