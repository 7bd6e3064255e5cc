/*
 * Builds every custom wishlist row from one shared layout whatever the item type, and returns an
 * empty custom holder for it.
 */
package com.obvador.platform.view.wishlistv3.adapter.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.wishlistv3.WishlistLayouts
import com.obvador.platform.view.wishlistv3.adapter.viewholder.CustomWishlistItemViewHolder
import com.obvador.platform.view.wishlistv3.adapter.viewholder.EmptyCustomWishlistItemViewHolder

/**
 * Implementation of [CustomViewHolderFactory].
 */
internal class CustomViewHolderFactoryImpl : CustomViewHolderFactory {

    /**
     * viewType arrives as the custom itemType with the adapter's offset of 2 already removed. This
     * implementation never reads it, so all custom types look the same.
     */
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomWishlistItemViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(
                parent.context.resources.resolveResourceId(WishlistLayouts.customWishlistItemLayout),
                parent,
                false
            )

        return EmptyCustomWishlistItemViewHolder(itemView)
    }
}
