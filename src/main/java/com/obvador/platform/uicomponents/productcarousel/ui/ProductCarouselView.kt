package com.obvador.platform.uicomponents.productcarousel.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcarousel.model.ProductCarouselButtonConfig

/**
 * Abstract view for the product carousel
 */
abstract class ProductCarouselView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs), DefaultLifecycleObserver {

    /**
     * Set up the adapter's click listener
     * @param listener The callback to set up when the user clicks the product card
     */
    abstract fun setOnProductCardClickListener(listener: ((ProductCard, View) -> Unit)?)

    /**
     * Setup the carousel and its adapter
     *
     * @param productCardList The product cards to show
     */
    abstract fun setUp(productCardList: List<ProductCard>)

    /**
     * Set up the carousel's button
     * @param buttonConfig The carousel button's configuration model
     */
    abstract fun setUpButton(buttonConfig: ProductCarouselButtonConfig?)

    /**
     * Set up the carousel's title
     */
    abstract fun setUpTitle(title: String?)
}
