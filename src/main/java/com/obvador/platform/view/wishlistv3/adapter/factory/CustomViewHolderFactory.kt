/*
 * Contract for building holders of custom wishlist rows from the parent and the custom item type.
 */
package com.obvador.platform.view.wishlistv3.adapter.factory

import android.view.ViewGroup
import com.obvador.platform.view.wishlistv3.adapter.viewholder.CustomWishlistItemViewHolder

/**
 * Factory of [CustomWishlistItemViewHolder]
 */
@Suppress("UndocumentedPublicFunction")
interface CustomViewHolderFactory {

    fun createViewHolder(parent: ViewGroup, viewType: Int): CustomWishlistItemViewHolder
}
