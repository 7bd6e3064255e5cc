/*
 * Turns a list of BannerItem values into RecyclerView rows for the main screen's banner list, with
 * one view type per banner kind. RecyclerView asks getItemViewType for a number and passes it to
 * onCreateViewHolder, which inflates the matching layout and hands it to the injected factory.
 * onBindViewHolder then casts both the holder and the item back using that same number.
 * getSpanSize tells a grid how many columns each item takes. The deep-link action, scroll
 * listener, tracker, stories view model and story adapter are shared by every holder the adapter
 * builds, and list updates arrive through ListAdapter, diffed by DIFF_CALLBACK.
 */
package com.obvador.app.platform.presentation.main.banners.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.factory.CustomViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.DeepLinkViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.ProductCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.RecentlyViewedViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.StoriesViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.TrackedImageCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.UgcCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.VideoViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.BindingBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.CustomBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.ProductCarouselViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.PlaybackBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.RecentlyViewedViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.StoriesBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.UgcCarouselViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.UiBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.BannerScrollListener
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView
import com.obvador.app.platform.domain.analytics.v2.CarouselTracker
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.content.banner.model.BannerItem

/**
 * Class defining the adapter used for the banners in the main screen.
 */
class BannerAdapter(
    private val imageViewHolderFactory: DeepLinkViewHolderFactory,
    private val productCarouselViewHolderFactory: ProductCarouselViewHolderFactory,
    private val recentlyViewedViewHolderFactory: RecentlyViewedViewHolderFactory,
    private val customViewHolderFactory: CustomViewHolderFactory,
    private val videoViewHolderFactory: VideoViewHolderFactory,
    private val storiesCarouselViewHolderFactory: StoriesViewHolderFactory,
    private val imageCarouselViewHolderFactory: TrackedImageCarouselViewHolderFactory,
    private val uiUserGeneratedContentCarouselViewHolderFactory: UgcCarouselViewHolderFactory,
    private val storiesCarouselViewModel: PoqStoriesCarouselView,
    private val adapter: RxListAdapter<UiStoryCarouselItem>,
    private val deepLinkAction: DeepLinkAction,
    private val updateListState: BannerScrollListener,
    private val uiComponentsTracker: CarouselTracker
) : BaseBannerAdapter<BannerItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Receives the view type with the offset already removed, so the factory sees the CustomItem's
     * own itemType, for example 3 rather than 10.
     */
    private fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return customViewHolderFactory.createViewHolder(parent = parent, viewType = viewType)
    }

    /**
     * Only this holder gets the scroll listener and the carousel tracker in addition to the
     * deep-link action; the layout id is resolved from LayoutIds through the parent's resources
     * before inflating.
     */
    private fun createImageCarouselViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating with attachToRoot set to false lets the RecyclerView attach the row itself
        // while the parent's layout params are still applied.
        return LayoutInflater.from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(LayoutIds.imageCarouselBanner), parent, false)
            .let {
                imageCarouselViewHolderFactory.createTrackedViewHolder(
                    view = it,
                    deepLinkAction = deepLinkAction,
                    updateListState = updateListState,
                    uiComponentsTracker = uiComponentsTracker
                )
            }
    }

    /**
     * Besides the image carousel, the image and video holders are the ones given deepLinkAction;
     * the product, recently viewed, stories and user-generated content holders receive only the
     * inflated view.
     */
    private fun createImageViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(LayoutIds.imageBanner), parent, false)
            .let { imageViewHolderFactory.createDeepLinkViewHolder(view = it, deepLinkAction = deepLinkAction) }
    }

    private fun createProductCarouselViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(LayoutIds.productCarouselBanner), parent, false)
            .let { productCarouselViewHolderFactory.createProductCarouselViewHolder(view = it) }
    }

    private fun createRecentlyViewedViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(LayoutIds.recentlyViewedBanner), parent, false)
            .let { recentlyViewedViewHolderFactory.createRecentlyViewedViewHolder(view = it) }
    }

    /**
     * The holder gets only the view here; the shared stories view model and story adapter are
     * supplied later in onBindViewHolder through bindStories.
     */
    private fun createStoriesCarouselViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(LayoutIds.storiesCarouselBanner), parent, false)
            .let { storiesCarouselViewHolderFactory.createStoriesViewHolder(it) }
    }

    private fun createUserGeneratedContentCarouselViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(LayoutIds.userGeneratedContentCarouselBanner), parent, false)
            .let { uiUserGeneratedContentCarouselViewHolderFactory.createUgcCarouselViewHolder(it) }
    }

    private fun createVideoViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(LayoutIds.videoBanner), parent, false)
            .let { videoViewHolderFactory.createVideoViewHolder(view = it, deepLinkAction = deepLinkAction) }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder class that matches
     * getItemViewType for the same item; if the two mappings drift apart, the cast throws
     * ClassCastException at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bannerItem = getItem(position)
        when (getItemViewType(position)) {
            ITEM_TYPE_IMAGE -> (holder as BindingBannerViewHolder).bind(bannerItem as BannerItem.Image)
            ITEM_TYPE_PRODUCT_CAROUSEL -> (holder as ProductCarouselViewHolder).bind(bannerItem as BannerItem.ProductCarousel)
            ITEM_TYPE_RECENTLY_VIEWED -> (holder as RecentlyViewedViewHolder).bind(bannerItem as BannerItem.RecentlyViewed)
            ITEM_TYPE_VIDEO -> (holder as PlaybackBannerViewHolder).bind(bannerItem as BannerItem.Video)
            // Every stories banner is bound to the same storiesCarouselViewModel and story adapter
            // instances, so two stories rows would share one view model and one list.
            ITEM_TYPE_STORIES_CAROUSEL -> (holder as StoriesBannerViewHolder).bindStories(
                item = bannerItem as BannerItem.StoriesCarousel,
                storiesCarouselView = storiesCarouselViewModel,
                adapter = adapter
            )
            // Image carousels are bound through the UiBannerViewHolder type, so the holder
            // returned by createTrackedViewHolder has to be one for this cast to succeed.
            ITEM_TYPE_IMAGE_CAROUSEL -> (holder as UiBannerViewHolder).bind(bannerItem as BannerItem.ImageCarousel)
            ITEM_TYPE_USER_CONTENT_CAROUSEL -> (holder as UgcCarouselViewHolder).bind(bannerItem as BannerItem.UserGeneratedContentCarousel)
            else -> (holder as CustomBannerViewHolder).bind(bannerItem as BannerItem.CustomItem)
        }
    }

    /**
     * Any type not matched here is treated as custom: an item with itemType 0 arrives as 7 and
     * reaches the custom factory as 0 again after ITEM_TYPE_LAST_AVAILABLE is subtracted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_IMAGE -> createImageViewHolder(parent = parent)
            ITEM_TYPE_PRODUCT_CAROUSEL -> createProductCarouselViewHolder(parent = parent)
            ITEM_TYPE_RECENTLY_VIEWED -> createRecentlyViewedViewHolder(parent = parent)
            ITEM_TYPE_VIDEO -> createVideoViewHolder(parent = parent)
            ITEM_TYPE_STORIES_CAROUSEL -> createStoriesCarouselViewHolder(parent = parent)
            ITEM_TYPE_IMAGE_CAROUSEL -> createImageCarouselViewHolder(parent = parent)
            ITEM_TYPE_USER_CONTENT_CAROUSEL -> createUserGeneratedContentCarouselViewHolder(parent = parent)
            else -> createCustomViewHolder(parent = parent, viewType = viewType - ITEM_TYPE_LAST_AVAILABLE)
        }
    }

    /**
     * Only Image items can take less than the full width: a featured image gets LARGE_SPAN_SIZE
     * and other images get NORMAL_SPAN_SIZE of 1, while every other kind returns FULL_SPAN_SIZE.
     */
    override fun getSpanSize(position: Int): Int = when (val item = getItem(position)) {
        is BannerItem.Image -> if (item.isFeatured) LARGE_SPAN_SIZE else NORMAL_SPAN_SIZE
        is BannerItem.ProductCarousel -> FULL_SPAN_SIZE
        is BannerItem.RecentlyViewed -> FULL_SPAN_SIZE
        is BannerItem.Video -> FULL_SPAN_SIZE
        is BannerItem.StoriesCarousel -> FULL_SPAN_SIZE
        is BannerItem.ImageCarousel -> FULL_SPAN_SIZE
        is BannerItem.UserGeneratedContentCarousel -> FULL_SPAN_SIZE
        is BannerItem.CustomItem -> FULL_SPAN_SIZE
    }

    /**
     * The when has no else branch, so it compiles only while these cases cover every BannerItem
     * subtype; adding a subtype forces a new branch here and in getSpanSize.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is BannerItem.Image -> ITEM_TYPE_IMAGE
            is BannerItem.ProductCarousel -> ITEM_TYPE_PRODUCT_CAROUSEL
            is BannerItem.RecentlyViewed -> ITEM_TYPE_RECENTLY_VIEWED
            is BannerItem.Video -> ITEM_TYPE_VIDEO
            is BannerItem.StoriesCarousel -> ITEM_TYPE_STORIES_CAROUSEL
            is BannerItem.ImageCarousel -> ITEM_TYPE_IMAGE_CAROUSEL
            is BannerItem.UserGeneratedContentCarousel -> ITEM_TYPE_USER_CONTENT_CAROUSEL
            is BannerItem.CustomItem -> item.itemType + ITEM_TYPE_LAST_AVAILABLE
        }

    companion object {
        private const val NORMAL_SPAN_SIZE = 1
        private const val LARGE_SPAN_SIZE = 2
        /**
         * FULL_SPAN_SIZE and LARGE_SPAN_SIZE both equal 2, so a featured image occupies the same
         * span count as a carousel.
         */
        private const val FULL_SPAN_SIZE = 2
        /**
         * View type numbers 0 to 6 belong to the built-in kinds; onBindViewHolder and
         * onCreateViewHolder both match on these exact values.
         */
        private const val ITEM_TYPE_IMAGE = 0
        private const val ITEM_TYPE_PRODUCT_CAROUSEL = 1
        private const val ITEM_TYPE_RECENTLY_VIEWED = 2
        private const val ITEM_TYPE_VIDEO = 3
        private const val ITEM_TYPE_STORIES_CAROUSEL = 4
        private const val ITEM_TYPE_IMAGE_CAROUSEL = 5
        private const val ITEM_TYPE_USER_CONTENT_CAROUSEL = 6

        // Custom item types are offset by this value so they don't clash with the built-in types above.
        private const val ITEM_TYPE_LAST_AVAILABLE = 7

        /**
         * ListAdapter uses this callback to diff the old and new lists: a matching id means the
         * same banner, possibly moved, and equality then decides whether it must be rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BannerItem>() {
            override fun areItemsTheSame(
                oldItem: BannerItem,
                newItem: BannerItem
            ): Boolean = oldItem.id == newItem.id

            // Relies on BannerItem equality; if a subtype does not override equals, this falls
            // back to reference identity and every resubmitted instance counts as changed.
            override fun areContentsTheSame(
                oldItem: BannerItem,
                newItem: BannerItem
            ): Boolean = oldItem == newItem
        }
    }
}
