package com.obvador.platform.pagination.adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Only forwards the item callback; PagingDataAdapter diffs every new page with it.
 */
abstract class DiffPagingAdapter<T : Any, M : RecyclerView.ViewHolder>(
    diffUtil: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, M>(diffUtil)
