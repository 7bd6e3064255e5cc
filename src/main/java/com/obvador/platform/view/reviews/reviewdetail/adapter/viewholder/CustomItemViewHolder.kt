package com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder

import android.view.View
import com.obvador.platform.view.reviews.reviewdetail.model.UiReviewDetail

/**
 * Default custom holder. It is open so a subclass can fill in bind.
 */
internal open class CustomItemViewHolder(view: View) : CustomViewHolder(view) {

    override fun bind(uiReviewDetail: UiReviewDetail.Custom) {
        // WARING: Implement this method with your custom model
    }
}
