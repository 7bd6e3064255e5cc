/*
 * Fetches the nested scroll view by id from the product detail view each time it is invoked.
 */
package com.obvador.app.client.view.product.detail.ui

import androidx.core.widget.NestedScrollView
import com.store.liverpoolfc.R

private class ScrollViewFinder(
    private val view: LiverpoolFCProductDetailView
) : () -> NestedScrollView {
    override fun invoke() = view.findViewById<NestedScrollView>(R.id.scroll_view)
}
