package com.obvador.platform.view.product.addtocart.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvador.platform.component.product.detail.domain.model.Reference

/**
 * Contract for views capable of rendering the
 * *ADD TO CART* button.
 *
 * This view is responsible for:
 * - rendering the add to cart button.
 * - forwarding the unique id and the product detail ids to the ViewModel
 */
abstract class AddToCartRequestDetailsButtonView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Initializes the AddToCartRequestDetails button with the given unique id and product detail ids.
     *
     * @param uniqueId Unique Id.
     * @param productDetailIds IDs
     */
    abstract fun setUp(uniqueId: String, productDetailIds: Reference)
}
