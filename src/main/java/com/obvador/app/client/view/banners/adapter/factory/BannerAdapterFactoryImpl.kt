/*
 * Builds the concrete BannerAdapter from two kinds of input. The view holder factories and the
 * carousel tracker are set in the constructor and kept for the factory's lifetime, while the
 * screen-specific objects arrive with each createAdapter call. Each call makes a fresh adapter,
 * but every adapter made by one instance receives the same factory and tracker objects. So any
 * state those collaborators keep is shared across all of them. No view holder is created here; the
 * factories are handed to the adapter as they are.
 */
package com.obvador.app.client.view.banners.adapter.factory

import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.client.view.banners.adapter.BannerAdapter
import com.obvador.app.platform.domain.analytics.v2.CarouselTracker
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.BaseBannerAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.factory.CustomViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.ProductCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.RecentlyViewedViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.StoriesViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.TrackedImageCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.UgcCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.model.BannerScrollListener
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView
import com.obvador.platform.view.content.banner.model.BannerItem

/**
 * Factory for creating Banner adapters without calling directly its constructor.
 *
 * @property imageViewHolderFactory ViewHolderFactory For image banner
 * @property productCarouselViewHolderFactory ViewHolderFactory for product carousel banner
 * @property recentlyViewedViewHolderFactory ViewHolderFactory for recently viewed banner
 * @property customViewHolderFactory ViewHolderFactory for custom banners
 * @property videoViewHolderFactory ViewHolderFactory for video banners
 * @property imageCarouselViewHolderFactory ViewHolderFactory for image carousel banners
 * @property uiUserGeneratedContentCarouselViewHolderFactory ViewHolderFactory for user generated content carousel banners
 * @property storiesViewHolderFactory ViewHolderFactory for stories banners type
 * @property uiComponentsTracker uiComponents tracking
 */
class BannerAdapterFactoryImpl(
    private val imageViewHolderFactory: ImageBannerViewHolderFactory,
    private val productCarouselViewHolderFactory: ProductCarouselViewHolderFactory,
    private val recentlyViewedViewHolderFactory: RecentlyViewedViewHolderFactory,
    private val customViewHolderFactory: CustomViewHolderFactory,
    private val videoViewHolderFactory: VideoBannerViewHolderFactory,
    private val imageCarouselViewHolderFactory: TrackedImageCarouselViewHolderFactory,
    private val uiUserGeneratedContentCarouselViewHolderFactory: UgcCarouselViewHolderFactory,
    private val storiesViewHolderFactory: StoriesViewHolderFactory,
    private val uiComponentsTracker: CarouselTracker
) : BannerAdapterFactory {

    /**
     * Returns a new adapter on every call and caches nothing, so two calls for one screen give two
     * independent adapters. They share only the constructor-held factories and tracker. The image
     * and video factories' createViewHolder takes the same deepLinkAction and decision-id callback
     * that are passed to the adapter here.
     */
    override fun createAdapter(
        deepLinkAction: DeepLinkAction,
        trackDynamicYieldBanner: (decisionId: String) -> Unit,
        storiesCarouselViewModel: PoqStoriesCarouselView,
        adapter: RxListAdapter<UiStoryCarouselItem>,
        updateListState: BannerScrollListener
    ): BaseBannerAdapter<BannerItem, RecyclerView.ViewHolder> {
        // Arguments are positional and do not follow the constructor's order.
        // storiesViewHolderFactory comes before imageCarouselViewHolderFactory, the per-call
        // objects are interleaved, and trackDynamicYieldBanner is last, after uiComponentsTracker.
        // Any change to BannerAdapter's parameter list must be mirrored here in exactly the same
        // order.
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
            uiComponentsTracker,
            trackDynamicYieldBanner
        )
    }
}
