/*
 * Renders a domain price as a horizontal row of PriceText items, picking the normal, discounted or
 * previous decoration by the kind of price.
 */
package com.obvador.platform.core.ui.compose.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obvador.app.platform.domain.models.Price as Pricing
import com.obvador.platform.core.ui.compose.AppStyleHolder.appStyleLocal

/**
 * [PriceRenderer] that shows the prices as PriceViewModel sorts them, in the app style's price decorations: a special
 * price as its now price followed by its was price, a range as its minimum and maximum. Nothing is shown for custom
 * prices.
 */
internal open class PoqPrice : PriceRenderer {

  @Composable
  override fun renderPrice(modifier: Modifier, pricing: Pricing, currencySign: String) {
    // Read from the composition local, so the decorations follow whichever app style is provided
    // above this composable.
    val style = appStyleLocal.current.pricing
    // Items sit 8dp apart; a special range therefore yields four items in one row, ordered now
    // minimum, now maximum, was minimum, was maximum.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      // Every branch passes the same currency sign to each PriceText it emits; only the style and
      // the amount differ.
      when (pricing) {
        is Pricing.Amount.RegularPrice -> PriceText(poqAppStylePrice = style.normal, price = pricing.price, currencySign = currencySign)
        is Pricing.Amount.SpecialPrice -> {
          // The now price comes first in the discounted style, then the was price in the previous
          // style.
          PriceText(poqAppStylePrice = style.discounted, price = pricing.now, currencySign = currencySign)
          PriceText(poqAppStylePrice = style.previous, price = pricing.was, currencySign = currencySign)
        }
        is Pricing.PriceDisplay.RegularPriceDisplay -> {
          // A range shows its two ends side by side in the normal style, with no separator between
          // them.
          PriceText(poqAppStylePrice = style.normal, price = pricing.priceRange.minimum, currencySign = currencySign)
          PriceText(poqAppStylePrice = style.normal, price = pricing.priceRange.maximum, currencySign = currencySign)
        }
        is Pricing.PriceDisplay.SpecialPriceDisplay -> {
          PriceText(poqAppStylePrice = style.discounted, price = pricing.nowPriceRange.minimum, currencySign = currencySign)
          PriceText(poqAppStylePrice = style.discounted, price = pricing.nowPriceRange.maximum, currencySign = currencySign)
          PriceText(poqAppStylePrice = style.previous, price = pricing.wasPriceRange.minimum, currencySign = currencySign)
          PriceText(poqAppStylePrice = style.previous, price = pricing.wasPriceRange.maximum, currencySign = currencySign)
        }
        is Pricing.Amount.CustomPrice -> Unit
      }
    }
  }
}
