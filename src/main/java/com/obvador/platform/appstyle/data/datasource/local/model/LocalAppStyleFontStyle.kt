/*
 * Pairs a font style name with an integer size; neither field may be null.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalAppStyleFontStyle(
    val name: String,
    val size: Int
)
