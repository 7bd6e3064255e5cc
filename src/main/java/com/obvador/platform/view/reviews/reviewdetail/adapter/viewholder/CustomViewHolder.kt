package com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem

/**
 * A RecyclerView.ViewHolder which renders a [ReviewDetailUiItem.Custom].
 *
 * WARNING: Override the method [bind] if you need to update a custom item.
 *
 * @property view: The View whith custom layout resource.
 *
 * @see CustomItemViewHolder
 * @see CustomViewHolderFactoryImpl
 */
internal abstract class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Binds a [ReviewDetailUiItem.Custom].
     *
     * @param uiReviewDetail: A custom review detail model.
     */
    abstract fun bind(uiReviewDetail: ReviewDetailUiItem.Custom)
}
