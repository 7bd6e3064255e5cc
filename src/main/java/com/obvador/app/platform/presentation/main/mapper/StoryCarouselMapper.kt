/*
 * Returns a copy of the mapped banner list with a stories carousel item inserted at position 0.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.view.content.banner.model.BannerItem

internal class StoryCarouselMapper : Mapper<List<BannerItem>, List<BannerItem>> {

    override fun map(origin: List<BannerItem>): List<BannerItem> {
        // It copies before inserting, so the input list is left unchanged, and an empty input
        // gives a list of one item.
        return origin.toMutableList().apply {
            add(
                0,
                BannerItem.StoriesCarousel(STORIES_CAROUSEL_ID, null),
            )
        }
    }

    companion object {
        private const val STORIES_CAROUSEL_ID = "storiesCarouselId"
    }
}
