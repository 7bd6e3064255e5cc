/*
 * Holds one font style for each of eleven named text roles, and every one is required, so a JSON
 * object that lacks any of them cannot be read into this type.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class LocalAppStyleFontStyles(
    val body: LocalAppStyleFontStyle,
    val callout: LocalAppStyleFontStyle,
    val caption1: LocalAppStyleFontStyle,
    val caption2: LocalAppStyleFontStyle,
    val footnote: LocalAppStyleFontStyle,
    val headline: LocalAppStyleFontStyle,
    val largeTitle: LocalAppStyleFontStyle,
    val subhead: LocalAppStyleFontStyle,
    val title1: LocalAppStyleFontStyle,
    val title2: LocalAppStyleFontStyle,
    val title3: LocalAppStyleFontStyle
)
