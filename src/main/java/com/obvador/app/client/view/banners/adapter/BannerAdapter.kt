/*
 * Turns a list of BannerItem values into rows of mixed banner kinds. getItemViewType maps each
 * item subtype to an integer, onCreateViewHolder inflates a layout for that integer and hands the
 * view to the matching factory, and onBindViewHolder casts both holder and item by the same
 * integer before binding. The three switches share one numbering, 0 to 6 for built-in kinds and 7
 * plus itemType for custom items, so changing one means changing all three. The companion diff
 * callback goes to BaseBannerAdapter. getSpanSize decides how wide each row is.
 */
package com.obvador.app.client.view.banners.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.client.view.banners.adapter.factory.ImageBannerViewHolderFactory
import com.obvador.app.client.view.banners.adapter.factory.VideoBannerViewHolderFactory
import com.obvador.app.platform.domain.analytics.v2.CarouselTracker
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.BaseBannerAdapter
import com.obvador.app.platform.presentation.main.banners.adapter.factory.CustomViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.ProductCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.RecentlyViewedViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.StoriesViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.TrackedImageCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.factory.UgcCarouselViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.BindingBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.CustomBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.PlaybackBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.ProductCarouselViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.RecentlyViewedViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.StoriesBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.UgcCarouselViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.UiBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.BannerScrollListener
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.content.banner.model.BannerItem
import com.store.liverpoolfc.R

/**
 * Adapter for dynamic banner recycler view.
 *
 * @param imageViewHolderFactory Builder for image banner view holder.
 * @param productCarouselViewHolderFactory Builder for product carousel banner view holder.
 * @param recentlyViewedViewHolderFactory Builder for recently viewed banner view holder.
 * @param customViewHolderFactory Builder for a custom view holder.
 * @param videoViewHolderFactory Builder for video banner view holder.
 * @param storiesCarouselViewHolderFactory Builder for stories view holder.
 * @param imageCarouselViewHolderFactory Builder for image carousel view holder.
 * @param uiUserGeneratedContentCarouselViewHolderFactory Builder for ui user generated content view holder.
 * @param storiesCarouselViewModel ViewModel for the stories carousel.
 * @param adapter List adapter for the stories carousel
 * @param deepLinkAction Action to handle deep links.
 * @param updateListState Action to update the list state.
 * @property uiComponentsTracker Ui components tracker event.
 * @property trackDynamicYieldBanner Action to track dynamic yield banners.
 */
internal class BannerAdapter(
    private val imageViewHolderFactory: ImageBannerViewHolderFactory,
    private val productCarouselViewHolderFactory: ProductCarouselViewHolderFactory,
    private val recentlyViewedViewHolderFactory: RecentlyViewedViewHolderFactory,
    private val customViewHolderFactory: CustomViewHolderFactory,
    private val videoViewHolderFactory: VideoBannerViewHolderFactory,
    private val storiesCarouselViewHolderFactory: StoriesViewHolderFactory,
    private val imageCarouselViewHolderFactory: TrackedImageCarouselViewHolderFactory,
    private val uiUserGeneratedContentCarouselViewHolderFactory: UgcCarouselViewHolderFactory,
    private val storiesCarouselViewModel: PoqStoriesCarouselView,
    private val adapter: RxListAdapter<UiStoryCarouselItem>,
    private val deepLinkAction: DeepLinkAction,
    private val updateListState: BannerScrollListener,
    private val uiComponentsTracker: CarouselTracker,
    private val trackDynamicYieldBanner: (String) -> Unit
) :
    BaseBannerAdapter<BannerItem, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * The callback lives in the companion object because it is passed to the superclass
     * constructor, where instance members cannot yet be read.
     */
    companion object {
        /**
         * Diff util for [BannerItem].
         */
        private val diffUtil = object : DiffUtil.ItemCallback<BannerItem>() {
            // Two items count as the same banner when their ids match, whatever their subtype or
            // other fields.
            override fun areItemsTheSame(oldItem: BannerItem, newItem: BannerItem) = oldItem.id == newItem.id

            // Relies on BannerItem equality. An item that keeps its id but differs here is
            // reported as changed and rebound, not removed and inserted.
            override fun areContentsTheSame(oldItem: BannerItem, newItem: BannerItem) = oldItem == newItem
        }
    }

    /**
     * viewType always comes from getItemViewType, so values from 0 to 6 pick a built-in holder and
     * any larger value is a custom one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> createImageViewHolder(parent)
            1 -> createProductCarouselViewHolder(parent)
            2 -> createRecentlyViewedViewHolder(parent)
            3 -> createVideoViewHolder(parent)
            4 -> createStoriesCarouselViewHolder(parent)
            5 -> createImageCarouselViewHolder(parent)
            // For example, a CustomItem with itemType 3 arrives here as view type 10 and reaches
            // the custom factory as 10 minus 7, which is 3.
            6 -> createUserGeneratedContentCarouselViewHolder(parent)
            // Custom view types come after the seven built-in ones
            else -> createCustomViewHolder(parent, viewType.minus(7))
        }

    /**
     * The holder cast and the item cast both trust that getItemViewType gave this position the
     * same number that built the holder. If the tables disagree, a ClassCastException is thrown
     * here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> (holder as BindingBannerViewHolder).bind(getItem(position) as BannerItem.Image)

            1 ->
                (holder as ProductCarouselViewHolder).bind(getItem(position) as BannerItem.ProductCarousel)

            2 ->
                (holder as RecentlyViewedViewHolder).bind(getItem(position) as BannerItem.RecentlyViewed)

            3 -> (holder as PlaybackBannerViewHolder).bind(getItem(position) as BannerItem.Video)

            // Every stories row is bound with the same view model and the same RxListAdapter
            // instance given to this adapter, so those objects are shared across such rows.
            4 ->
                (holder as StoriesBannerViewHolder)
                    .bindStories(getItem(position) as BannerItem.StoriesCarousel, storiesCarouselViewModel, adapter)

            5 ->
                (holder as UiBannerViewHolder).bind(getItem(position) as BannerItem.ImageCarousel)

            // The holder for this branch comes from createUserGeneratedContentCarouselViewHolder,
            // and the item must be a UserGeneratedContentCarousel.
            6 ->
                (holder as UgcCarouselViewHolder)
                    .bind(getItem(position) as BannerItem.UserGeneratedContentCarousel)

            else -> (holder as CustomBannerViewHolder).bind(getItem(position) as BannerItem.CustomItem)
        }
    }

    /**
     * The when has no else branch, so it must cover every BannerItem subtype. A new subtype must
     * get a number here, a branch in both view holder switches and a span in getSpanSize. A custom
     * itemType of 0 becomes 7. A negative itemType would collide with a built-in number, for
     * example minus 1 becomes 6.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is BannerItem.Image -> 0
        is BannerItem.ProductCarousel -> 1
        is BannerItem.RecentlyViewed -> 2
        is BannerItem.Video -> 3
        is BannerItem.StoriesCarousel -> 4
        is BannerItem.ImageCarousel -> 5
        is BannerItem.UserGeneratedContentCarousel -> 6
        // Custom view types come after the seven built-in ones
        is BannerItem.CustomItem -> item.itemType + 7
    }

    /**
     * An Image item takes 2 spans only when isFeatured is true and 1 otherwise, so two plain
     * images can share a row. Every other kind always takes 2 spans.
     */
    override fun getSpanSize(position: Int) = when (val item = getItem(position)) {
        is BannerItem.Image -> if (item.isFeatured) 2 else 1

        is BannerItem.ProductCarousel,
        is BannerItem.RecentlyViewed,
        is BannerItem.Video,
        is BannerItem.StoriesCarousel,
        is BannerItem.ImageCarousel,
        is BannerItem.UserGeneratedContentCarousel,
        is BannerItem.CustomItem -> 2
    }

    /**
     * viewType here has already had 7 taken off, so the factory receives the item's own itemType.
     */
    private fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return customViewHolderFactory.createViewHolder(parent, viewType)
    }

    /**
     * Passing parent with attachToRoot set to false gives the view the parent's layout params
     * while leaving the attaching to RecyclerView.
     */
    private fun createImageCarouselViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                parent.context.resources.resolveResourceId(R.layout.bannerImageCarouselItemLayout),
                parent,
                false
            )
        // Only the image carousel holder receives the scroll listener and the carousel tracker,
        // along with the deep link action.
        return imageCarouselViewHolderFactory
            .createTrackedViewHolder(view, deepLinkAction, updateListState, uiComponentsTracker)
    }

    /**
     * The image layout is inflated the same way as the others, with the parent's layout params and
     * without attaching.
     */
    private fun createImageViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(R.layout.bannerImageItemLayout), parent, false)
        // Image banners get the deep link action and the trackDynamicYieldBanner callback, the
        // same pair the video holder receives.
        return imageViewHolderFactory
            .createViewHolder(view, deepLinkAction, trackDynamicYieldBanner)
    }

    /**
     * The product carousel layout is inflated against parent for its layout params and not
     * attached.
     */
    private fun createProductCarouselViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                parent.context.resources.resolveResourceId(R.layout.bannerProductCarouselItemLayout),
                parent,
                false
            )
        // The product carousel factory receives only the view and none of the adapter's actions or
        // trackers.
        return productCarouselViewHolderFactory
            .createProductCarouselViewHolder(view)
    }

    /**
     * The recently viewed layout is resolved through resolveResourceId before inflating, as every
     * built-in layout is.
     */
    private fun createRecentlyViewedViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                parent.context.resources.resolveResourceId(R.layout.bannerRecentlyViewedItemLayout),
                parent,
                false
            )
        // Like the product carousel, this factory is given only the inflated view.
        return recentlyViewedViewHolderFactory.createRecentlyViewedViewHolder(view)
    }

    /**
     * Stories rows take their data later in onBindViewHolder, through bindStories, not through the
     * factory.
     */
    private fun createStoriesCarouselViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                parent.context.resources.resolveResourceId(R.layout.bannerStoriesCarouselItemLayout),
                parent,
                false
            )

        // The factory is given only the view, while the stories view model and list adapter arrive
        // at bind time.
        return storiesCarouselViewHolderFactory.createStoriesViewHolder(view)
    }

    /**
     * The user generated content layout is inflated without attaching, like the other built-in
     * layouts.
     */
    private fun createUserGeneratedContentCarouselViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                parent.context.resources.resolveResourceId(R.layout.bannerUserGeneratedContentCarouselItemLayout),
                parent,
                false
            )

        // This holder must be a UgcCarouselViewHolder, because onBindViewHolder casts view type 6
        // to that class.
        return uiUserGeneratedContentCarouselViewHolderFactory.createUgcCarouselViewHolder(view)
    }

    /**
     * The video layout is inflated without attaching, in the same way as the image layout.
     */
    private fun createVideoViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(parent.context.resources.resolveResourceId(R.layout.bannerVideoItemLayout), parent, false)
        // The video holder gets the same deep link action and banner tracking callback as the
        // image holder.
        return videoViewHolderFactory
            .createViewHolder(view, deepLinkAction, trackDynamicYieldBanner)
    }
}
