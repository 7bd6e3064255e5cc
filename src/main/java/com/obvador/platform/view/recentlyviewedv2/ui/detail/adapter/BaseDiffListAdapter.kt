/*
 * Common base type for diffing list adapters, letting factories return any such adapter over items
 * T.
 */
package com.obvador.platform.view.recentlyviewedv2.ui.detail.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDiffListAdapter<T, M: RecyclerView.ViewHolder>(diffUtil: DiffUtil.ItemCallback<T>): ListAdapter<T, M>(diffUtil)
