/*
 * Implements the stories factory by wrapping the given view in a DefaultStoriesBannerViewHolder,
 * returned as a StoriesBannerViewHolder.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.DefaultStoriesBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.StoriesBannerViewHolder

/**
 * Default implementation of the stories view holder factory.
 *
 */
class DefaultStoriesViewHolderFactory : StoriesViewHolderFactory {
    override fun createStoriesViewHolder(view: View): StoriesBannerViewHolder {
        // Each call creates a new holder around the given view, and nothing is cached.
        return DefaultStoriesBannerViewHolder(view)
    }
}
