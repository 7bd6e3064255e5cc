/*
 * Add-to-cart button that, after the base setup, keeps its enabled state and label in step with
 * the view model's loading and out-of-stock flags and the form's current selection. Setup first
 * registers an observer on the paired loading and out-of-stock values, then hands the DTO to the
 * view model through setModel. Every emission runs through updateButtonState, which decides both
 * whether the button can be tapped and what it shows.
 */
package com.obvador.app.client.view.formselection.addtocart.ui

import android.content.Context
import android.util.AttributeSet

import com.obvador.core.presentation.livedata.CombinedPairLiveData
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.showLoadingIndicator
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto
import com.obvador.platform.view.formselection.addtocart.ui.PoqAddToCartButton
import com.store.liverpoolfc.R

class LiverpoolFCAddToCartButton(
    context: Context,
    attrs: AttributeSet?
) : PoqAddToCartButton(context, attrs, R.attr.CustomAddToCartStyle) {
    override fun <T : Variant> setUp(addToCartViewDTO: AddToCartViewDto<T>) {
        super.setUp(addToCartViewDTO)

        // In each emitted pair, first is passed on as loading and second as soldOut.
        CombinedPairLiveData(
            addToCartViewModel.loading,
            addToCartViewModel.stockTypeViewModel.outOfStock
        ).observe(context) {
            // currentSelection is read from the DTO each time the lambda runs, not captured once
            // at setup.
            updateButtonState(it.first, it.second, addToCartViewDTO.currentSelection)
        }

        // The first parameter keeps its default value
        addToCartViewModel.setModel(addToCartViewDTO = addToCartViewDTO)
    }

    /**
     * Update the button state
     *
     * @param loading true if is over generic loading state, false otherwise.
     * @param soldOut Stock state
     * @param formSelection Selected variant
     */
    private fun <T : Variant> updateButtonState(
        loading: Boolean,
        soldOut: Boolean,
        formSelection: FormSelection<T>
    ) {
        // Enabled only when in stock and every option is selected; for example, an in-stock item
        // with a partial selection stays disabled. Loading does not affect this.
        isEnabled = !soldOut && formSelection is FormSelection.AllSelected
        // Loading wins over sold-out: with loading true and soldOut true, the indicator is shown
        // and no text is set.
        if (loading) {
            showLoadingIndicator()
        } else if (soldOut) {
            setText(R.string.product_sold_out)
        } else {
            setText(R.string.action_add_to_bag)
        }
    }
}
