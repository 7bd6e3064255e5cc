package com.obvador.platform.view.product.filters.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * This is a [ListAdapter] for use when you want to use [DiffUtil].
 * @param T is the object class that you can use it to display the list
 * @param M is the [RecyclerView.ViewHolder] that you can use for display your object
 * @param diffUtil adapter will check if list items have changed using DiffUtil.
 */
abstract class BaseFilterDiffAdapter<T, M : RecyclerView.ViewHolder>(
    diffUtil: DiffUtil.ItemCallback<T>
) : ListAdapter<T, M>(diffUtil)
