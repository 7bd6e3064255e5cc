/*
 * Inflates the shimmer placeholder layout straight into this FrameLayout at construction, passing
 * the layout id through resolveResourceId first, so no further setup call is needed.
 */
package com.obvador.platform.uicomponents.productcarousel.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvador.core.presentation.R
import com.obvador.platform.core.ui.resolveResourceId

/**
 * Shimmer view for the product carousel
 */
open class ProductCarouselShimmerView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(
    context,
    attrs,
) {

    init {
        inflate(context, resources.resolveResourceId(R.layout.product_carousel_shimmer_view), this)
    }
}
