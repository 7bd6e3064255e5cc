package com.obvador.app.platform.presentation.main.banners.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.content.banner.model.BannerItem

/**
 * View holder for a [BannerItem.CustomItem] banner.
 */
abstract class CustomBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Set up the view with the corresponding banner item
     * @param customBanner banner item to set up
     */
    abstract fun bind(customBanner: BannerItem.CustomItem)

}
