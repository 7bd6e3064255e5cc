package com.obvador.platform.view.product.filters.adapter.factory

import android.view.View
import com.obvador.platform.view.product.filters.adapter.viewholder.ColorViewHolder

/**
 * Abstraction that creates new instances of [ColorViewHolder].
 */
interface ColorHolderCreator {
    /**
     * Takes a view, not a parent, so layout choice stays with the caller.
     */
    fun createHolder(view: View): ColorViewHolder
}
