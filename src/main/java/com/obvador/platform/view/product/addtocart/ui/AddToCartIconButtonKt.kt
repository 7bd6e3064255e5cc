package com.obvador.platform.view.product.addtocart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.java.KoinJavaComponent

/**
 * It renders a Add to Cart Icon Button.
 *
 * @param modifier Modifier applied to the button
 * @param added if the product is currently added
 * @param onClick Lambda invoked when the button is clicked
 *
 */
@Composable
public fun AddToCartIconButton(
    modifier: Modifier = Modifier,
    added: Boolean,
    onClick: () -> Unit
) {
    (KoinJavaComponent.getKoin().get<AddToCartIconButtonApi>())
        .render(
            modifier = modifier,
            added = added,
            onClick = onClick
        )
}
