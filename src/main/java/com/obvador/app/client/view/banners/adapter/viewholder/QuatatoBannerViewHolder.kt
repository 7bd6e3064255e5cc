/*
 * Binds a custom banner whose custom data is a FeaturedBanner to the QuatatoBannerView inside the
 * row.
 */
package com.obvador.app.client.view.banners.adapter.viewholder

import android.view.View
import com.obvador.app.client.domain.model.FeaturedBanner
import com.obvador.app.client.view.banners.ui.QuatatoBannerView
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.CustomBannerViewHolder
import com.obvador.platform.view.content.banner.model.BannerItem
import com.store.liverpoolfc.R
import org.koin.core.component.KoinComponent

class QuatatoBannerViewHolder(view: View) : CustomBannerViewHolder(view), KoinComponent {

    /**
     * Nothing is updated when customData is not a FeaturedBanner or the row has no
     * quatato_banner_view; both checks fail silently instead of throwing.
     */
    override fun bind(customBanner: BannerItem.CustomItem) {
        (customBanner.customData as? FeaturedBanner)?.let {
            itemView.findViewById<QuatatoBannerView>(R.id.quatato_banner_view)?.setup(it)
        }
    }
}
