/*
 * Adds no behaviour; it only fixes cart adapters to a ListAdapter built from a given DiffUtil
 * callback.
 */
package com.obvador.platform.view.checkout.cart.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseCartItemAdapter<T, M : RecyclerView.ViewHolder>(diffUtil: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, M>(diffUtil)
