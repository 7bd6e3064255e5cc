package com.obvador.platform.view.product.addtocart.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.view.product.addtocart.viewmodel.AddToCartViewModel
import com.obvador.platform.view.product.list.ProductListIds
import com.obvador.platform.view.product.list.ProductListLayoutIds
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Concrete implementation of [AddToCartRequestDetailsButtonView] using a Compose view to
 * render the Add to Cart UI.
 *
 * @param context the current [Context]
 * @param attrs the [AttributeSet] for this view
 */
open class PoqAddToCartRequestDetailsButtonView(
    context: Context,
    attrs: AttributeSet?
) : AddToCartRequestDetailsButtonView(context, attrs), KoinComponent {

    /**
     * Binding for the root layout of this view.
     */
    protected val binding: ViewDataBinding =
        inflateBinding(this, ProductListLayoutIds.addToCartRequestDetailsButtonView)

    /**
     * ViewModel responsible for handling Add to Cart.
     */
    protected val addToCartRequestDetailsViewModel: AddToCartViewModel by inject { parametersOf(this.context) }

    /**
     * Each call replaces the Compose content, so calling setUp again rebinds the button to the new
     * ids. The inflated layout must contain a ComposeView with ProductListIds.composeView, or this
     * lookup fails.
     */
    override fun setUp(uniqueId: String, productDetailIds: Reference) {
        findViewById<ComposeView>(ProductListIds.composeView).setContent {
            // The ViewModel is injected lazily, so it is resolved from Koin here on first use,
            // with this view's context as parameter.
            AddToCartRequestDetailsButton(
                addToCartRequestDetailsViewModel = addToCartRequestDetailsViewModel,
                uniqueId = uniqueId,
                productDetailIds = productDetailIds
            )
        }
    }
}
