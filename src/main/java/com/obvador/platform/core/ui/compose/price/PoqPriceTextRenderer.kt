/*
 * Contract for drawing a styled price label. PriceText looks up its implementation from Koin, and
 * PoqPriceText is one implementation that the container can supply.
 */
package com.obvador.platform.core.ui.compose.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.appstyle.domain.model.pricing.PriceDecoration
import com.obvador.platform.core.ui.compose.KoinAware

internal interface PoqPriceTextRenderer : KoinAware {

  @Composable
  fun renderPoqPrice(
    modifier: Modifier,
    poqAppStylePrice: PriceDecoration,
    price: Float,
    currencySign: String,
    contentDescriptionPrefix: String
  )
}
