package com.obvador.platform.view.account.account.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Base class for implementing a dynamic recycler view adapter.
 *
 * @param T: The kind of objects the adapter should bind
 * @param M: The type of view holder the adapter should inflate
 */
abstract class ListAdapterBase<T, M : RecyclerView.ViewHolder>(diffUtil: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, M>(diffUtil)
