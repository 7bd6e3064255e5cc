/*
 * Public composable that resolves a PoqPriceTextRenderer from the global Koin container and passes
 * every argument through unchanged, so the bound implementation decides how the price looks.
 */
package com.obvador.platform.core.ui.compose.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.appstyle.domain.model.pricing.PriceDecoration
import org.koin.java.KoinJavaComponent

@Composable
fun PriceText(
  modifier: Modifier = Modifier,
  poqAppStylePrice: PriceDecoration,
  price: Float,
  currencySign: String,
  contentDescriptionPrefix: String = ""
) {
  KoinJavaComponent.getKoin().get<PoqPriceTextRenderer>()
    .renderPoqPrice(modifier, poqAppStylePrice, price, currencySign, contentDescriptionPrefix)
}
