package com.obvador.platform.view.productdetailcarousel.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcarousel.model.ProductCarouselButtonConfig
import org.koin.core.component.KoinComponent

/**
 * Abstract Class that should be implemented to define the product detail carousel view
 * implementation.
 *
 * It will [setOnProductClick] to wait for the user interaction and then it will execute that function
 * [setTitle] to be able to modify the title of the carousel.
 * [setUp] to initialize the View
 * [setUpButton] to set view button
 */
abstract class ProductDetailCarouselView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), KoinComponent {

    abstract fun setOnProductClick(onProductClick: ((ProductCard, View) -> Unit)?)

    /**
     * A null title hides the title view instead of showing empty text.
     */
    abstract fun setTitle(title: String?)

    /**
     * Called with the references to show. Implementations may skip the fetch if the data was
     * already requested, so repeated calls can reuse earlier results.
     */
    abstract fun setUp(productDetailIdsList: List<Reference>)

    abstract fun setUpButton(config: ProductCarouselButtonConfig?)
}
