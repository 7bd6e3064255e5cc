package com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder

import android.view.View
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem

/**
 * Default custom holder. It is open so a subclass can fill in bind.
 */
internal open class CustomItemViewHolder(view: View) : CustomViewHolder(view) {

    override fun bind(uiReviewDetail: ReviewDetailUiItem.Custom) {
        // WARING: Implement this method with your custom model
    }
}
