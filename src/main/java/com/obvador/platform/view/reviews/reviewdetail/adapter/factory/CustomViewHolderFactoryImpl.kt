/*
 * Builds each custom row by inflating the single custom layout into the parent, unattached, and
 * wrapping it in a CustomItemViewHolder. The viewType argument is never read, so every custom
 * itemType gets the same layout and holder class.
 */
package com.obvador.platform.view.reviews.reviewdetail.adapter.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.reviews.ReviewLayouts
import com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder.CustomItemViewHolder
import com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder.CustomViewHolder

internal class CustomViewHolderFactoryImpl : CustomViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val resources = parent.context.resources
        val layout = layoutInflater.inflate(resources.resolveResourceId(ReviewLayouts.CUSTOM_ITEM_LAYOUT),
                parent, false)

        return CustomItemViewHolder(layout)
    }
}
