/*
 * Top-level style document that pairs element styles with component styles; JSON must supply both.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class LocalAppStyleData(
  public val element: LocalAppStyleElement,
  public val component: LocalAppStyleComponent
)
