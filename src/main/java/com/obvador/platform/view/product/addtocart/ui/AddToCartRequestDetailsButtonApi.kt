package com.obvador.platform.view.product.addtocart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.product.addtocart.viewmodel.AddToCartViewModel

/**
 * Contract for the ADD TO CART button UI.
 *
 * This interface defines the composable `render` function that displays
 * the button used to add the current product to the cart.
 */
interface AddToCartRequestDetailsButtonApi : KoinAware {

    /**
     * Renders the Add to Cart button.
     *
     * @param modifier Modifier applied to the button
     * @param addToCartRequestDetailsViewModel The ViewModel handling the add to cart request.
     * @param uniqueId Unique identifier of this button.
     * @param productDetailIds Ids of the product to add to the cart.
     */
    @Composable
    fun render(
        modifier: Modifier,
        addToCartRequestDetailsViewModel: AddToCartViewModel,
        uniqueId: String,
        productDetailIds: Reference
    )
}
