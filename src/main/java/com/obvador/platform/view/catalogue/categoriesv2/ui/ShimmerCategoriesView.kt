/*
 * A placeholder frame that, when constructed, inflates the shimmer layout into itself through
 * resolveResourceId. It needs no further calls.
 */
package com.obvador.platform.view.catalogue.categoriesv2.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.catalogue.categoriesv2.R

open class ShimmerCategoriesView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        inflate(context, resources.resolveResourceId(R.layout.category_productsv2_shimmer_view), this)
    }
}
