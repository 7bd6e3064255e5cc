/*
 * At construction, inflates the placeholder layout into this FrameLayout. It uses the id returned
 * by resolveResourceId for view_shimmer_cart, not the raw layout id.
 */
package com.obvador.platform.view.checkout.cart.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.obvador.cart.R
import com.obvador.platform.core.ui.resolveResourceId

/**
 * Shimmer placeholder view for the cart.
 */
internal open class ShimmerCartView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        inflate(context, resources.resolveResourceId(R.layout.view_shimmer_cart), this)
    }
}
