/*
 * Wraps the header view that the adapter has already inflated in a NumberOfItemsAndSortViewHolder.
 * Nothing is cached, so each call returns a new holder.
 */
package com.obvador.platform.view.reviews.reviewdetail.adapter.factory

import android.view.View
import com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder.NumberOfItemsAndSortViewHolder
import com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder.NumberOfItemsViewHolder

internal class NumberOfItemsViewHolderFactoryImpl : NumberOfItemsViewHolderFactory {
    override fun createViewHolder(view: View): NumberOfItemsViewHolder =
            NumberOfItemsAndSortViewHolder(view)
}
