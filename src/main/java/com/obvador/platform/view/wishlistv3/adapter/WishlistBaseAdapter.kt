package com.obvador.platform.view.wishlistv3.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.pagination.adapter.DiffPagingAdapter

/**
 * Base adapter for the wishlist.
 */
abstract class WishlistBaseAdapter<T : Any>(
    diffUtil: DiffUtil.ItemCallback<T>
) : DiffPagingAdapter<T, RecyclerView.ViewHolder>(diffUtil)
