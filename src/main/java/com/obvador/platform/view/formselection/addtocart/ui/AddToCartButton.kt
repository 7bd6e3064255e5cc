/*
 * Base button for adding a product to the cart. Subclasses supply the view model and implement
 * setUp, which receives the product and its current form selection.
 */
package com.obvador.platform.view.formselection.addtocart.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDTO
import com.obvador.platform.view.formselection.addtocart.viewmodel.AddToCartViewModel

abstract class AddToCartButton : AppCompatButton {

    abstract val addToCartViewModel: AddToCartViewModel

    /**
     * The two-argument constructor is the one Android calls when the button is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    abstract fun <T : Variant> setUp(addToCartViewDTO: AddToCartViewDTO<T>)
}
