/*
 * Holds the required body and header font families, which LocalAppStyleFontFamiliesJsonAdapter
 * reads and writes.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalAppStyleFontFamilies(
    val body: LocalAppStyleFontFamily,
    val header: LocalAppStyleFontFamily
)
