package com.obvador.platform.view.formselection.form.picker.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Generic list adapter that uses a [DiffUtil]
 */
abstract class DiffListAdapter<T, M : RecyclerView.ViewHolder>(diffUtil: DiffUtil.ItemCallback<T>) : ListAdapter<T, M>(diffUtil)
