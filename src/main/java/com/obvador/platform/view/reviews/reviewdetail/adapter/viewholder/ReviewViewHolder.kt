/*
 * Base for review row holders. The adapter gets one from ReviewViewHolderFactory for view type 0
 * and calls bind whenever a Review item is shown in it.
 */
package com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem

internal abstract class ReviewViewHolder(view: View)
    : RecyclerView.ViewHolder(view) {

    /**
     * Binds a [ReviewDetailUiItem.Review].
     *
     * @param uiReviewDetail The reviews model.
     */
    abstract fun bind(uiReviewDetail: ReviewDetailUiItem.Review)
}
