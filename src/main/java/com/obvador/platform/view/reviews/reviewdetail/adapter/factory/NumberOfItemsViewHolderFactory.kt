/*
 * Declares how the adapter wraps an already inflated header view in a number-of-items holder.
 */
package com.obvador.platform.view.reviews.reviewdetail.adapter.factory

import android.view.View
import com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder.NumberOfItemsViewHolder

internal interface NumberOfItemsViewHolderFactory {
    fun createViewHolder(view: View): NumberOfItemsViewHolder
}
