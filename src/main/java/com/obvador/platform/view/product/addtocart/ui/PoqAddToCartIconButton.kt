package com.obvador.platform.view.product.addtocart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obvador.platform.core.ui.compose.button.painterIconButton
import com.obvador.platform.view.product.list.ProductListDrawables
import com.obvador.platform.view.product.list.ProductListStrings

/**
 * Implementation of [AddToCartIconButtonApi].
 *
 * This class uses [painterIconButton] to render an Add to Cart icon.
 */
class PoqAddToCartIconButton : AddToCartIconButtonApi {

    /**
     * Renders the icon button using an painter icon.
     *
     * @param modifier Modifier applied to the button.
     * @param added if the product is currently added or not.
     * @param onClick Lambda executed when the button is clicked.
     */
    @Composable
    override fun render(
        modifier: Modifier,
        added: Boolean,
        onClick: () -> Unit
    ) {
        // The button is always enabled, so it stays clickable after the product is added. Added
        // only drives the selected state. The addToCartTag test tag is applied on top of the
        // caller's modifier, so tests can find the button by that tag.
        painterIconButton(
            contentDescription = stringResource(ProductListStrings.addToCartContentDescription),
            modifier = modifier.testTag("addToCartTag"),
            painter = painterResource(ProductListDrawables.addToCartIcon),
            enabled = true,
            selected = added,
            onClick = onClick
        )
    }
}
