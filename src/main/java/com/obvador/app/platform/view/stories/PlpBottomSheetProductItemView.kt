/*
 * Contract for a bottom-sheet product row: it exposes its root view, binds a Product, releases
 * resources on recycle, and reports clicks.
 */
package com.obvador.app.platform.view.stories

import android.view.View
import com.obvador.app.platform.domain.product.models.Product

interface PlpBottomSheetProductItemView {
    val view: View

    fun bind(product: Product)

    fun recycle()

    interface ProductClickListener {
        fun onProductClick(product: Product)
    }
}
