/*
 * Finds the review view by id inside the product detail view on each call; null if the layout
 * lacks it.
 */
package com.obvador.app.client.view.product.detail.ui

import com.obvador.platform.view.reviews.review.ui.ReviewView
import com.store.liverpoolfc.R

private class ReviewViewFinder(
    private val view: LiverpoolFCProductDetailView
) : () -> ReviewView? {

    override fun invoke() = view.findViewById<ReviewView>(R.id.review_view)
}
