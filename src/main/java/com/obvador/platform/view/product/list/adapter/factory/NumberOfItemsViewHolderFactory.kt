package com.obvador.platform.view.product.list.adapter.factory

import android.view.View
import com.obvador.platform.view.product.list.adapter.viewholder.NumberOfItemsViewHolder

/**
 * Defines the factory of [NumberOfItemsViewHolder]
 */
fun interface NumberOfItemsViewHolderFactory {

    /**
     * Creates a new [NumberOfItemsViewHolder]
     */
    fun createViewHolder(view: View): NumberOfItemsViewHolder
}
