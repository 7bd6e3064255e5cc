/*
 * Holds the five required style groups for components (buttons, bar, page control, pricing and
 * promo banners), read from and written to JSON through Moshi.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class LocalAppStyleComponent(
  public val button: LocalAppStylePoqButtons,
  public val bar: LocalAppStylePoqBar,
  public val pageControl: LocalAppStylePageControl,
  public val pricing: LocalAppStylePricing,
  public val promoBanner: LocalAppStylePromotionBars
)
