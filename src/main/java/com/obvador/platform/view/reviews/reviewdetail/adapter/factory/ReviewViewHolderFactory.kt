/*
 * Declares how the adapter wraps an already inflated review view in a holder.
 */
package com.obvador.platform.view.reviews.reviewdetail.adapter.factory

import android.view.View
import com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder.ReviewViewHolder

internal interface ReviewViewHolderFactory {
    fun createViewHolder(view: View): ReviewViewHolder
}
