/*
 * Declares how a custom banner view holder is built from the RecyclerView parent and the adapter's
 * view type.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.ViewGroup
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.CustomBannerViewHolder

/**
 * Definition of the custom view holder factory.
 *
 */
interface CustomViewHolderFactory {

    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomBannerViewHolder
}
