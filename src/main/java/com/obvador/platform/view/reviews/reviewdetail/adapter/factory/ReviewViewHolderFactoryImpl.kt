/*
 * Returns a new ReviewItemViewHolder around each review view the adapter inflated. Nothing is
 * cached, so each call yields a separate holder.
 */
package com.obvador.platform.view.reviews.reviewdetail.adapter.factory

import android.view.View
import com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder.ReviewItemViewHolder
import com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder.ReviewViewHolder

internal class ReviewViewHolderFactoryImpl : ReviewViewHolderFactory {
    override fun createViewHolder(view: View): ReviewViewHolder = ReviewItemViewHolder(view)
}
