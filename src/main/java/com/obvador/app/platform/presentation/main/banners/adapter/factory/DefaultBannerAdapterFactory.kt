/*
 * Builds the banner list adapter from two kinds of input. Eight view holder factories and the
 * carousel tracker come in once through the constructor. The stories view, story item adapter,
 * deep-link action and scroll listener arrive with each call. The factory holds no state beyond
 * these injected references. Each createAdapter call returns a new BannerAdapter, and every
 * adapter it makes shares the same factory and tracker instances.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.analytics.v2.CarouselTracker
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.BannerAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.BaseBannerAdapter
import com.obvador.app.platform.presentation.main.banners.model.BannerScrollListener
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView
import com.obvador.platform.view.content.banner.model.BannerItem

/**
 * Default implementation of the [BannerAdapterFactory]
 *
 */
class DefaultBannerAdapterFactory(
    private val imageViewHolderFactory: DeepLinkViewHolderFactory,
    private val productCarouselViewHolderFactory: ProductCarouselViewHolderFactory,
    private val recentlyViewedViewHolderFactory: RecentlyViewedViewHolderFactory,
    private val customViewHolderFactory: CustomViewHolderFactory,
    private val videoViewHolderFactory: VideoViewHolderFactory,
    private val imageCarouselViewHolderFactory: TrackedImageCarouselViewHolderFactory,
    private val uiUserGeneratedContentCarouselViewHolderFactory: UgcCarouselViewHolderFactory,
    private val storiesViewHolderFactory: StoriesViewHolderFactory,
    private val uiComponentsTracker: CarouselTracker
) : BannerAdapterFactory {

    override fun createAdapter(
        deepLinkAction: DeepLinkAction,
        storiesCarouselViewModel: PoqStoriesCarouselView,
        adapter: RxListAdapter<UiStoryCarouselItem>,
        updateListState: BannerScrollListener
    ): BaseBannerAdapter<BannerItem, RecyclerView.ViewHolder> {
        // Arguments are passed by position. The stories factory sits sixth here, ahead of the
        // image carousel and user generated content factories, which is a different order from
        // this class's constructor. Any reordering of BannerAdapter's parameters must be mirrored
        // in this call.
        return BannerAdapter(
            imageViewHolderFactory,
            productCarouselViewHolderFactory,
            recentlyViewedViewHolderFactory,
            customViewHolderFactory,
            videoViewHolderFactory,
            storiesViewHolderFactory,
            imageCarouselViewHolderFactory,
            uiUserGeneratedContentCarouselViewHolderFactory,
            storiesCarouselViewModel,
            adapter,
            deepLinkAction,
            updateListState,
            uiComponentsTracker
        )
    }
}
