/*
 * Declares how the banner list adapter is built. A caller passes the deep-link action, the stories
 * carousel view, an adapter for story carousel items and a scroll listener. It gets back a
 * BaseBannerAdapter typed for BannerItem rows and plain RecyclerView view holders.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.BaseBannerAdapter
import com.obvador.app.platform.presentation.main.banners.model.BannerScrollListener
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView
import com.obvador.platform.view.content.banner.model.BannerItem

/**
 * Definition of a factory for [BaseBannerAdapter].
 *
 */
interface BannerAdapterFactory {

    /**
     * The return type fixes the row model to BannerItem, so callers can submit banner items
     * without casting.
     */
    fun createAdapter(
        deepLinkAction: DeepLinkAction,
        storiesCarouselViewModel: PoqStoriesCarouselView,
        adapter: RxListAdapter<UiStoryCarouselItem>,
        updateListState: BannerScrollListener
    ): BaseBannerAdapter<BannerItem, RecyclerView.ViewHolder>
}
