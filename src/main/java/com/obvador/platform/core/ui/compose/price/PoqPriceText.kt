/*
 * Renders a single-line price label styled by a PriceDecoration. The amount is formatted through
 * string resources, and the style sets its colour and its decoration (none, strikethrough or
 * underline). Layout feedback shrinks the text when it does not fit. renderPoqPrice builds the
 * text through formatPriceWithCurrency, which calls formatPrice. Both are open, so a subclass can
 * change the formatting and keep the sizing logic.
 */
package com.obvador.platform.core.ui.compose.price

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.obvador.core.presentation.R
import com.obvador.platform.appstyle.domain.model.pricing.PriceDecoration
import com.obvador.platform.core.ui.compose.toComposeColor
import com.obvador.platform.core.ui.compose.toTextStyle

@Suppress("DefaultLocale")
internal open class PoqPriceText(
) : PoqPriceTextRenderer {

  @Composable
  override fun renderPoqPrice(
    modifier: Modifier,
    poqAppStylePrice: PriceDecoration,
    price: Float,
    currencySign: String,
    contentDescriptionPrefix: String
  ) {
    val textStyle = poqAppStylePrice.poqLabelStyle.toTextStyle()
    // Starts at the style's font size and is kept across recompositions while the price, currency
    // and style stay the same; until then it only ever shrinks.
    var measuredSize by remember(price, currencySign, textStyle) { mutableStateOf(textStyle.fontSize) }
    val priceWithCurrency = formatPriceWithCurrency(price, currencySign)
    Text(
      text = priceWithCurrency,
      modifier = modifier
        .semantics {
          // Screen readers hear the prefix, then a space, then the same string that is shown on
          // screen.
          this.contentDescription = "$contentDescriptionPrefix $priceWithCurrency"
        },
      color = poqAppStylePrice.poqLabelStyle.color.toComposeColor(),
      fontSize = measuredSize,
      fontWeight = textStyle.fontWeight,
      fontStyle = textStyle.fontStyle,
      fontFamily = textStyle.fontFamily,
      lineHeight = textStyle.lineHeight,
      textDecoration = when (poqAppStylePrice) {
        is PriceDecoration.NoneDecoration -> TextDecoration.None

        is PriceDecoration.StrikethroughDecoration -> TextDecoration.LineThrough

        is PriceDecoration.UnderlineDecoration -> TextDecoration.Underline
      },
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      onTextLayout = { textLayoutResult ->
        // Shrink the font by 10% on each layout pass until the text no longer overflows
        if (textLayoutResult.hasVisualOverflow) {
          // Writing the state causes another layout pass, so 20sp becomes 18sp, then 16.2sp, and
          // so on until the text fits.
          measuredSize = measuredSize * 0.9f
        }
      },
    )
  }

  /**
   * String.format uses the default locale, which is why that lint is suppressed, so the decimal
   * separator follows the device locale.
   */
  @Composable
  protected open fun formatPrice(price: Float): String =
    stringResource(R.string.price_format).format(price)

  /**
   * The currency sign is the first format argument and the formatted amount is the second; the
   * resource decides their order on screen.
   */
  @Composable
  protected open fun formatPriceWithCurrency(price: Float, currencySign: String): String =
    stringResource(R.string.price_with_currency_format).format(
      currencySign,
      formatPrice(price)
    )
}
