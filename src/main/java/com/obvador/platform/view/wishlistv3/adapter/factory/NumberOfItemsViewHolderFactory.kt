/*
 * Contract for wrapping an already inflated count-row view in its holder.
 */
package com.obvador.platform.view.wishlistv3.adapter.factory

import android.view.View
import com.obvador.platform.view.wishlistv3.adapter.viewholder.NumberOfItemsViewHolder

/**
 * Factory of [NumberOfItemsViewHolder]
 */
internal interface NumberOfItemsViewHolderFactory {

    fun createViewHolder(view: View): NumberOfItemsViewHolder
}
