package com.obvador.platform.view.wishlist.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A wrapper for ListAdapter, which defines T as the list class type,
 * M as the view holder type, and uses the given
 * diff callback to calculate which items changed.
 */
abstract class WishlistDiffAdapter<T, M : RecyclerView.ViewHolder>(
    diffUtil: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, M>(diffUtil)
