package com.obvador.platform.view.swipetolike.adapter

import androidx.recyclerview.widget.DiffUtil
import com.obvador.platform.pagination.adapter.DiffPagingAdapter
import com.obvador.platform.view.swipetolike.adapter.viewholder.SwipeToLikeViewHolderBase

/**
 * The base adapter of [SwipeToLikeAdapter]
 */
abstract class SwipeToLikeBaseAdapter<T : Any>(
    diffUtil: DiffUtil.ItemCallback<T>
) : DiffPagingAdapter<T, SwipeToLikeViewHolderBase>(diffUtil)
