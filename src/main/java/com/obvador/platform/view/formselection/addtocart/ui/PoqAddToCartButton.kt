/*
 * Add-to-cart button whose view model comes from Koin. It starts disabled with the add-to-cart
 * label. After setUp it observes loading and out-of-stock as a pair, showing a loading indicator,
 * the out-of-stock label or the normal label. Clicks submit the pending cart only once loading is
 * false.
 */
package com.obvador.platform.view.formselection.addtocart.ui

import android.content.Context
import android.util.AttributeSet
import com.obvador.core.presentation.livedata.CombinedPairLiveData
import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.showLoadingIndicator
import com.obvador.platform.view.formselection.R
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDTO
import com.obvador.platform.view.formselection.addtocart.viewmodel.AddToCartViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

open class PoqAddToCartButton : AddToCartButton, KoinComponent {

    /**
     * Resolved lazily with the view's context, so the first access in setUp or a click creates it,
     * not construction.
     */
    override val addToCartViewModel: AddToCartViewModel by inject { parametersOf(context) }

    /**
     * Uses the add_to_cart_button theme attribute as the default style for XML inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        R.attr.add_to_cart_button,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    init {
        bindClickListener()
        setText(R.string.add_to_cart)
        isEnabled = false
    }

    override fun <T : Variant> setUp(addToCartViewDTO: AddToCartViewDTO<T>) {
        // Each setUp call adds another observer, so calling it more than once runs updateState
        // several times per change.
        CombinedPairLiveData(addToCartViewModel.loading, addToCartViewModel.stockTypeViewModel.outOfStock)
            .observe(context) { updateState(it.first, it.second) }

        addToCartViewModel.setModel(addToCartViewDTO = addToCartViewDTO)
    }

    private fun bindClickListener() {
        setOnClickListener {
            // A null loading value, before the first emission, counts as not false, so clicks do
            // nothing until loading is known.
            if (addToCartViewModel.loading.value == false) {
                addToCartViewModel.submitPendingCart()
            }
        }
    }

    private fun updateState(isLoading: Boolean, isOutOfStock: Boolean) {
        // Enabled state follows stock only; while loading and in stock the button stays enabled,
        // but clicks are ignored.
        isEnabled = isOutOfStock.not()
        when {
            isLoading -> showLoadingIndicator()
            isOutOfStock -> setText(R.string.out_of_stock)
            else -> setText(R.string.add_to_cart)
        }
    }
}
