package com.obvador.platform.uicomponents.productcard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.obvador.core.presentation.R
import com.obvador.platform.core.ui.resolveResourceId

/**
 * Class that will manage the product card shimmer
 *
 * @param context The context
 * @param attrs The attributes
 */
public open class ProductCardShimmerView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs) {

    init {
        inflateShimmer(attrs)
    }

    /**
     * Inflate the product card shimmer based in the Product Card layout configured
     *
     * @param attrs The attributes
     */
    private fun inflateShimmer(attrs: AttributeSet?) {
        val attributeSet = context.obtainStyledAttributes(attrs, R.styleable.ProductCardShimmer, 0, 0)

        // Vertical has ordinal 0, so a missing layout attribute selects the vertical shimmer. Any
        // unknown value falls back to horizontal.
        val shimmerLayout = when (attributeSet.getInteger(R.styleable.ProductCardShimmer_layout, 0)) {
            ProductCardLayout.Vertical.ordinal -> R.layout.product_card_shimmer_vertical
            ProductCardLayout.Horizontal.ordinal -> R.layout.product_card_shimmer_horizontal
            else -> R.layout.product_card_shimmer_horizontal
        }

        View.inflate(context, attributeSet.resources.resolveResourceId(shimmerLayout), this)
        // The typed array is recycled only after inflation, because the inflation above still
        // reads resources from it.
        attributeSet.recycle()
    }
}
