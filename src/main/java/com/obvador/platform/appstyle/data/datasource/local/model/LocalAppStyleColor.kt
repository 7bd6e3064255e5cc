/*
 * Base, darker and lighter color strings; all three are non-null and required.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalAppStyleColor(
    val base: String,
    val darker: String,
    val lighter: String,
)
