/*
 * Composable entry point that fetches a PriceRenderer from the global Koin container on each
 * composition and passes the Pricing model to it to draw.
 */
package com.obvador.platform.core.ui.compose.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.app.platform.domain.models.Price as Pricing
import org.koin.java.KoinJavaComponent

@Composable
fun Price(
  modifier: Modifier = Modifier,
  pricing: Pricing,
  currencySign: String
) {
  KoinJavaComponent.getKoin().get<PriceRenderer>().renderPrice(modifier, pricing, currencySign)
}
