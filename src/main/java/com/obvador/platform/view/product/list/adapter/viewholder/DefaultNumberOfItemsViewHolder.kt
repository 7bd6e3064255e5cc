/*
 * Shows the item count row by formatting the count into a string resource and writing it to the
 * row's text view.
 */
package com.obvador.platform.view.product.list.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.obvador.platform.view.product.list.ProductListIds
import com.obvador.platform.view.product.list.ProductListStrings

/**
 * Default implementation of a [NumberOfItemsViewHolder]
 */
open class DefaultNumberOfItemsViewHolder(view: View) : NumberOfItemsViewHolder(view) {

    override fun bind(numberOfItems: Int) {
        // The TextView is looked up on every bind rather than cached in the holder.
        itemView.findViewById<TextView>(ProductListIds.numberOfItemsText).text =
            itemView.resources.getString(ProductListStrings.numberOfItemsFormat, numberOfItems)
    }
}
