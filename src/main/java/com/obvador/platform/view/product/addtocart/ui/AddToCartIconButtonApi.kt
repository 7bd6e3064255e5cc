package com.obvador.platform.view.product.addtocart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * Contract for rendering a icon button.
 */
interface AddToCartIconButtonApi : KoinAware {

    /**
     * Renders the ful button.
     *
     * @param modifier Modifier applied to the button
     * @param added if the product is currently added
     * @param onClick Action to perform when the button is clicked
     */
    @Composable
    fun render(
        modifier: Modifier,
        added: Boolean,
        onClick: () -> Unit
    )
}
