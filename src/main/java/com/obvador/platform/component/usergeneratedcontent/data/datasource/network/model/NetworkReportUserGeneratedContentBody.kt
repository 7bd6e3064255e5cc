/*
 * Four-field JSON body model: id, email and text are required, while customData may be null or any
 * JSON value.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkReportUserGeneratedContentBody(
    val id: String,
    val email: String,
    val text: String,
    val customData: Any?
)
