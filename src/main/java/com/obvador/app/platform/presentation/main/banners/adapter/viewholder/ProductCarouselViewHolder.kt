package com.obvador.app.platform.presentation.main.banners.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.content.banner.model.BannerItem

/**
 * View holder for a [BannerItem.ProductCarousel] banner.
 */
abstract class ProductCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Set up the view with the corresponding banner item
     * @param uiBanner banner item to set up
     */
    abstract fun bind(uiBanner: BannerItem.ProductCarousel)
}
