/*
 * Holds the base style values (asset, colors, font families and font styles) plus contrastingColor
 * as a free-form string-to-string map; every field is required.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class LocalAppStyleElement(
  public val asset: LocalAppStyleAsset,
  public val color: LocalAppStyleColors,
  public val contrastingColor: Map<String, String>,
  public val fontFamily: LocalAppStyleFontFamilies,
  public val fontStyle: LocalAppStyleFontStyles
)
