package com.obvador.platform.view.product.addtocart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.view.product.addtocart.viewmodel.AddToCartViewModel
import org.koin.java.KoinJavaComponent

/**
 * Composable entry point for displaying the
 * *ADD TO CART* button within Compose UIs.
 *
 * This function delegates rendering to an [AddToCartRequestDetailsButtonApi] implementation
 * provided through Koin DI.
 *
 * @param addToCartRequestDetailsViewModel The ViewModel handling the add to cart request.
 * @param modifier Modifier applied to the button
 * @param uniqueId Unique identifier of this button.
 * @param productDetailIds Ids of the product to add to the cart.
 */
@Composable
public fun AddToCartRequestDetailsButton(
    modifier: Modifier = Modifier,
    addToCartRequestDetailsViewModel: AddToCartViewModel,
    uniqueId: String,
    productDetailIds: Reference
) {
    (KoinJavaComponent.getKoin().get<AddToCartRequestDetailsButtonApi>())
        .render(
            modifier = modifier,
            addToCartRequestDetailsViewModel = addToCartRequestDetailsViewModel,
            uniqueId = uniqueId,
            productDetailIds = productDetailIds
        )
}
