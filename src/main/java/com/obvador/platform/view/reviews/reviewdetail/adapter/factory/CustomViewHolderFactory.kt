/*
 * Declares how the adapter builds holders for custom rows, given the parent and the unshifted
 * itemType.
 */
package com.obvador.platform.view.reviews.reviewdetail.adapter.factory

import android.view.ViewGroup
import com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder.CustomViewHolder

internal interface CustomViewHolderFactory {
    fun createViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder
}
