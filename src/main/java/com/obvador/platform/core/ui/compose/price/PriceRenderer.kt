/*
 * Contract for drawing a Pricing model with a currency sign; Price resolves its implementation
 * from Koin at each composition.
 */
package com.obvador.platform.core.ui.compose.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.app.platform.domain.models.Price as Pricing
import com.obvador.platform.core.ui.compose.KoinAware

internal interface PriceRenderer : KoinAware {

  @Composable
  fun renderPrice(modifier: Modifier, pricing: Pricing, currencySign: String)
}
