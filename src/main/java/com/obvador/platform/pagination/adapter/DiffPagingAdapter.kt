package com.obvador.platform.pagination.adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers

/**
 * Only forwards the item callback; PagingDataAdapter diffs every new page with it. The diff runs on
 * the main thread with the presenting: the paging in the build (3.3) presents a new list before its
 * diff, so a list submitted again during a diff on another thread (the wishlist maps its pages again
 * when its count comes) cancelled the diff's notifications and left the list's views behind its items.
 */
abstract class DiffPagingAdapter<T : Any, M : RecyclerView.ViewHolder>(
    diffUtil: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, M>(diffUtil, Dispatchers.Main, Dispatchers.Main)
