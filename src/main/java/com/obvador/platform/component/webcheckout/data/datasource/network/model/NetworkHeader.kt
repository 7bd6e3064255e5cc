package com.obvador.platform.component.webcheckout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Header network model.
 *
 * @property name - The name of the header value
 * @property value - The value of the header
 */
@JsonClass(generateAdapter = true)
@Keep
data class NetworkHeader(
    val name: String?,
    val value: String?
)
