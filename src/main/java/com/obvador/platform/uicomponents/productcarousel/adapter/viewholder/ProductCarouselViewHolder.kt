package com.obvador.platform.uicomponents.productcarousel.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.uicomponents.productcard.model.ProductCard

/**
 * View holder for the carousel items
 */
abstract class ProductCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Bind method for the view
     */
    abstract fun bind(
        productCard: ProductCard,
        onClick: ((ProductCard, View) -> Unit)?
    )
}
