/*
 * Connects a banner list row to the stories carousel inside it. Each override looks up the
 * StoriesCarouselView by its id within the row view and forwards the call to it, so reset,
 * binding, position and recycling all act on that one child view.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.viewholder

import android.view.View
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.main.stories.model.UiStoryCarouselItem
import com.obvador.app.platform.presentation.main.stories.view.StoriesCarouselView
import com.obvador.app.platform.presentation.main.stories.viewmodel.PoqStoriesCarouselView
import com.obvador.platform.view.content.banner.model.BannerItem

class DefaultStoriesBannerViewHolder(private val view: View) : StoriesBannerViewHolder(view) {

    override fun reset() {
        view.findViewById<StoriesCarouselView>(ViewIds.storiesCarouselView).reset()
    }

    override fun bindStories(
        uiBanner: BannerItem.StoriesCarousel,
        storiesCarouselViewModel: PoqStoriesCarouselView,
        adapter: RxListAdapter<UiStoryCarouselItem>
    ) {
        // Only the carousel view model and adapter reach the carousel; the uiBanner argument is
        // not used here.
        view.findViewById<StoriesCarouselView>(ViewIds.storiesCarouselView)
            .bindStories(storiesCarouselViewModel, adapter)
    }

    override fun setPosition(position: Int) {
        view.findViewById<StoriesCarouselView>(ViewIds.storiesCarouselView).setPosition(position)
    }

    override fun onRecycled() {
        view.findViewById<StoriesCarouselView>(ViewIds.storiesCarouselView).onRecycled()
    }
}
