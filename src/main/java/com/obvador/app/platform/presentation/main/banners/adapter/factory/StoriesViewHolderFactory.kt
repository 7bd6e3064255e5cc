package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.StoriesBannerViewHolder

/**
 * Definition of a factory for stories view holders.
 *
 */
interface StoriesViewHolderFactory {

    /**
     * The caller inflates the view, and only the holder is created here.
     */
    fun createStoriesViewHolder(view: View): StoriesBannerViewHolder
}
