/*
 * Base type for the header row holder. The adapter casts to it and calls bind with the matching
 * NumberOfItemsAndSort item.
 */
package com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem

internal abstract class NumberOfItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(uiReviewDetail: ReviewDetailUiItem.NumberOfItemsAndSort)
}
