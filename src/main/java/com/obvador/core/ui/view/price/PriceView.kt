/*
 * Abstract FrameLayout base for price views. Being a KoinComponent lets subclasses use inject().
 * Each subclass must show a given price and accept an optional view model.
 */
package com.obvador.core.ui.view.price

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvador.app.platform.domain.models.Price
import com.obvador.core.presentation.viewmodel.price.PriceViewModel
import org.koin.core.component.KoinComponent

/**
 * Abstraction for PoqPriceView.
 */
abstract class PriceView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), KoinComponent {

    /**
     * Called with a non-null price, for example by setUpPricing.
     */
    abstract fun setUp(pricing: Price)

    /**
     * Set a view model for the view.
     */
    abstract fun setViewModel(viewModel: PriceViewModel?)
}
