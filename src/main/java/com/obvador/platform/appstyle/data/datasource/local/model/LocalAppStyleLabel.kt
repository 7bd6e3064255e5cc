/*
 * Pairs a color string with a font style, and both are required in JSON.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocalAppStyleLabel(
    val color: String,
    val font: LocalAppStyleFontStyle
)
