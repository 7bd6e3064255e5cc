package com.obvador.platform.view.product.list.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.product.list.ProductListLayoutIds

/**
 * A view that shows the shimmer placeholder layout of the product list.
 *
 * @param context  The context in which the view is created.
 * @param attrs    An optional set of XML attributes for the view.
 */
open class ShimmerProductListView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs) {

    /**
     * Inflates the layout resource resolved from ProductListLayoutIds.shimmer into this view.
     */
    init {
        // Passing this as the root attaches the inflated shimmer layout as children during
        // construction, so it is already present before any subclass initializer runs.
        View.inflate(
            this.context,
            resources.resolveResourceId(ProductListLayoutIds.shimmer),
            this
        )
    }
}
