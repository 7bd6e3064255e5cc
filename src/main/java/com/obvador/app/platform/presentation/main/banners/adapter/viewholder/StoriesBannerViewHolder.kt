package com.obvador.app.platform.presentation.main.banners.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView
import com.obvador.platform.view.content.banner.model.BannerItem

/**
 * View holder for a [BannerItem.StoriesCarousel] banner.
 */
abstract class StoriesBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Resets the carousel.
     */
    abstract fun reset()

    /**
     * Set up the view with the corresponding [BannerItem.StoriesCarousel] item and the [PoqStoriesCarouselView] to display.
     *
     * @param item group of stories to display
     * @param storiesCarouselView the Stories carousel view
     * @param adapter the adapter of the Stories carousel items
     */
    abstract fun bindStories(
        item: BannerItem.StoriesCarousel,
        storiesCarouselView: PoqStoriesCarouselView,
        adapter: RxListAdapter<UiStoryCarouselItem>,
    )

    /**
     * Sets the position of the Stories carousel.
     *
     * @param adapterPosition the position in the adapter.
     */
    abstract fun setPosition(adapterPosition: Int)

    /**
     * Called when the view holder is recycled.
     */
    abstract fun onRecycled()
}
