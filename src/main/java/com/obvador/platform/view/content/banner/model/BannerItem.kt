package com.obvador.platform.view.content.banner.model

import androidx.compose.foundation.lazy.LazyListState
import com.obvador.platform.component.banner.domain.model.BannerCustomDataSource
import com.obvador.platform.component.banner.domain.model.CarouselCustomData
import com.obvador.platform.component.banner.domain.model.CustomData
import com.obvador.platform.component.banner.domain.model.ImageCustomData
import com.obvador.platform.component.banner.domain.model.UserGeneratedCustomData
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.view.urlproductcarousel.model.UrlProductCarousel
import com.obvador.platform.view.video.model.VideoData

/**
 * Sealed class representing the different types of banner items that can be displayed.
 * Each variant contains the data required to render a specific type of banner on screen.
 */
sealed class BannerItem(open val id: String) {

    /**
     * Single image banner item with optional deep link and layout properties.
     *
     * @property id Unique identifier for this banner item
     * @property title Title text of the banner
     * @property body Body text of the banner
     * @property url Image URL to be displayed
     * @property width Width of the image
     * @property height Height of the image
     * @property sortIndex Sort order for the banner item
     * @property deepLink Deep link for navigation when clicked
     * @property isFeatured Whether the banner is featured
     * @property showOnFirstLaunchOnly Whether the banner should only be shown on first launch
     * @property customData Optional image-specific custom data
     */
    data class Image(
        override val id: String,
        val title: String,
        val body: String,
        val url: String,
        val width: Int,
        val height: Int,
        val sortIndex: Int,
        val publishedDate: String,
        val actionType: String,
        val deepLink: DeepLink?,
        val actionParameter: String,
        val isFeatured: Boolean,
        val showOnFirstLaunchOnly: Boolean,
        val categoryType: String,
        val paddingLeft: Int,
        val paddingRight: Int,
        val paddingTop: Int,
        val paddingBottom: Int,
        val customData: ImageCustomData? = null
    ) : BannerItem(id)

    /**
     * Video banner item that plays video content.
     *
     * @property id Unique identifier for this banner item
     * @property deepLink Deep link for navigation
     * @property title Title of the video
     * @property actionType Type of action to perform
     * @property videoData Video data to be played
     */
    data class Video(
        override val id: String,
        val deepLink: DeepLink?,
        val title: String,
        val actionType: String,
        val width: Int,
        val height: Int,
        val videoData: VideoData
    ) : BannerItem(id)

    /**
     * Carousel of user-generated content.
     *
     * @property id Unique identifier for this carousel
     * @property title Optional title for the carousel
     * @property subtitle Optional subtitle for the carousel
     * @property tags Tags for filtering user-generated content
     * @property albums Albums for filtering user-generated content
     * @property customData UGC-specific custom data
     */
    data class UserGeneratedContentCarousel(
        override val id: String,
        val title: String?,
        val subtitle: String?,
        val tags: List<String>,
        val albums: List<String>,
        val customData: UserGeneratedCustomData? = null
    ) : BannerItem(id)

    /**
     * Carousel of images with individual deep links.
     *
     * @property id Unique identifier for this carousel
     * @property title Optional title for the carousel
     * @property items List of Ui models for the carousel items
     * @property listState State of the list for scroll control
     * @property customData Carousel-specific custom data
     */
    data class ImageCarousel(
        override val id: String,
        val title: String?,
        val items: List<UiImageCarouselItem>,
        val listState: LazyListState?,
        val customData: CarouselCustomData? = null
    ) : BannerItem(id)

    /**
     * Product carousel banner item. All of its content comes from urlProductCarousel, which is
     * required and never null. The id is forwarded to BannerItem, so the base id and this id are
     * always the same value.
     */
    data class ProductCarousel(
        override val id: String,
        val urlProductCarousel: UrlProductCarousel
    ) : BannerItem(id)

    /**
     * Custom banner item with flexible item type system and custom data.
     *
     * @property id Unique identifier for this banner item
     * @property itemType Custom item type identifier
     * @property customData Flexible data payload for the custom item
     */
    data class CustomItem(
        override val id: String,
        val itemType: Int,
        val customData: CustomData
    ) : BannerItem(id)

    /**
     * Recently viewed banner item. It holds no list of its own, only the id and an optional
     * BannerCustomDataSource. That source defaults to null, so anything rendering this item must
     * handle the case where no custom data is supplied.
     */
    data class RecentlyViewed(
        override val id: String,
        val customData: BannerCustomDataSource? = null
    ) : BannerItem(id)

    /**
     * Stories carousel banner item. Its customData is typed as Any?, so readers must check the
     * runtime type before using it, and it defaults to null when absent. As a data class, equals
     * and hashCode include customData, so two items with the same id are unequal whenever their
     * payloads do not compare equal.
     */
    data class StoriesCarousel(
        override val id: String,
        val customData: Any? = null
    ) : BannerItem(id)
}
