package com.obvador.platform.view.product.addtocart.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.view.product.addtocart.model.AddToCartStatus
import com.obvador.platform.view.product.addtocart.viewmodel.AddToCartViewModel

/**
 * Implementation of [AddToCartRequestDetailsButtonApi] that renders an icon-based button used to add a product to the shopping cart.
 *
 * Internally delegates rendering to [AddToCartIconButton] and triggers the appropriate
 * cart actions through the [AddToCartViewModel].
 */
class PoqAddToCartRequestDetailsButton : AddToCartRequestDetailsButtonApi {

    /**
     * Renders the *ADD TO CART* button.
     *
     * On click the function add the product to the cart.
     *
     * @param addToCartRequestDetailsViewModel The [AddToCartViewModel] responsible for handling cart add/remove logic
     * @param uniqueId Unique identifier of this button.
     * @param productDetailIds  Detailed ids.
     */
    @Composable
    override fun render(
        modifier: Modifier,
        addToCartRequestDetailsViewModel: AddToCartViewModel,
        uniqueId: String,
        productDetailIds: Reference
    ) {
        addToCartRequestDetailsViewModel.removeFromCart(uniqueId)
        // Until the state flow emits, the status is taken as Idle, so the icon starts unselected.
        // Any status other than Added, including Idle, renders as not added.
        val isAdded = addToCartRequestDetailsViewModel.state
            .collectAsState(
                initial = AddToCartStatus.Idle
            ).value is AddToCartStatus.Added

        // The click lambda captures uniqueId and productDetailIds from this composition, so a
        // click always sends the ids last rendered.
        AddToCartIconButton(
            modifier = modifier,
            added = isAdded,
            onClick = {
                addToCartRequestDetailsViewModel.addToCart(uniqueId, productDetailIds)
            }
        )
    }
}
