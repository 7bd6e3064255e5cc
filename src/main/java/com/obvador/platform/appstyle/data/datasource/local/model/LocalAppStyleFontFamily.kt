/*
 * Names the bold, regular and semibold font of one family as three required strings.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalAppStyleFontFamily(
    val bold: String,
    val regular: String,
    val semibold: String
)
