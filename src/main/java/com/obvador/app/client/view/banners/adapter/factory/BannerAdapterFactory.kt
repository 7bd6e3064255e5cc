/*
 * Declares the contract for building the banner list adapter from per-screen inputs. These inputs
 * are a deep-link handler, a decision-id tracking callback, the stories carousel view model with
 * its item adapter, and a scroll-state listener.
 */
package com.obvador.app.client.view.banners.adapter.factory

import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.BaseBannerAdapter
import com.obvador.app.platform.presentation.main.banners.model.BannerScrollListener
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView
import com.obvador.platform.view.content.banner.model.BannerItem

/**
 * Callers depend on this interface, not on the concrete adapter, so a screen gets a
 * BaseBannerAdapter typed to BannerItem and a generic ViewHolder. It never sees which view holder
 * factories back that adapter.
 */
interface BannerAdapterFactory {

    /**
     * Create a new Adapter
     */
    fun createAdapter(
        deepLinkAction: DeepLinkAction,
        trackDynamicYieldBanner: (decisionId: String) -> Unit,
        storiesCarouselViewModel: PoqStoriesCarouselView,
        adapter: RxListAdapter<UiStoryCarouselItem>,
        updateListState: BannerScrollListener
    ): BaseBannerAdapter<BannerItem, RecyclerView.ViewHolder>
}
