/*
 * Base adapter that passes the supplied item callback to ListAdapter, which diffs each submitted
 * list to compute row updates.
 */
package com.obvador.platform.view.catalogue.categoriesv2.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal abstract class BaseDiffAdapter<T, M : RecyclerView.ViewHolder>(diffUtil: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, M>(diffUtil)
