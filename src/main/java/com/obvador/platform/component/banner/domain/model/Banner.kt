/*
 * Models banner content as a sealed hierarchy, so a when expression over a Banner can cover every
 * kind and be checked by the compiler. Each subtype overrides id and passes it to the base
 * constructor, so any Banner exposes id whatever its kind. Each kind carries its own customData
 * type.
 */
package com.obvador.platform.component.banner.domain.model

import com.obvador.platform.component.links.domain.model.DeepLink

/**
 * The class holding the banner data.
 * The class is just holding the content of the banner, but not the action.
 */
sealed class Banner(open val id: String) {

    /**
     * The only kind whose customData is required rather than nullable, and it has no other fields.
     */
    data class CustomBanner(
        override val id: String,
        val customData: CustomData
    ) : Banner(id)

    /**
     * The widest kind: besides content and size it holds sortIndex, a published date kept as a
     * plain String, and four padding values. deeplink and customData may be null, but actionType
     * and actionParameter are always non-null strings.
     */
    data class ImageBanner(
        override val id: String,
        val title: String,
        val body: String,
        val url: String,
        val width: Int,
        val height: Int,
        val sortIndex: Int,
        val publishedDate: String,
        val actionType: String,
        val deeplink: DeepLink?,
        val actionParameter: String,
        val isFeatured: Boolean,
        val showOnFirstLaunchOnly: Boolean,
        val categoryType: String,
        val paddingLeft: Int,
        val paddingRight: Int,
        val paddingTop: Int,
        val paddingBottom: Int,
        val customData: ImageCustomData?
    ) : Banner(id) {

        /**
         * Left empty so extension functions can be declared on it and called as
         * Banner.ImageBanner.name().
         */
        companion object
    }

    data class ProductCarouselBanner(
        override val id: String,
        val title: String,
        val url: String,
        val customData: DynamicYieldBanner?
    ) : Banner(id) {

        companion object
    }

    data class RecentlyViewedBanner(
        override val id: String,
        val customData: BannerCustomDataSource?
    ) : Banner(id) {

        companion object
    }

    /**
     * Like ImageBanner, it pairs actionType with an optional deeplink, but it has no padding or
     * sort index.
     */
    data class VideoBanner(
        override val id: String,
        val url: String,
        val title: String,
        val actionType: String,
        val width: Int,
        val height: Int,
        val deeplink: DeepLink?,
        val customData: BannerTrackable?
    ) : Banner(id) {

        companion object
    }

    /**
     * title and subtitle may be null, while tags and albums are non-null lists that can be empty.
     */
    data class UserGeneratedContentCarouselBanner(
        override val id: String,
        val title: String?,
        val subtitle: String?,
        val tags: List<String>,
        val albums: List<String>,
        val customData: UserGeneratedCustomData?
    ) : Banner(id) {

        companion object
    }

    /**
     * It contains multiple image items with deep links
     */
    data class ImageCarouselBanner(
        override val id: String,
        val title: String?,
        val items: List<ImageCarouselItem>,
        val customData: CarouselCustomData?
    ) : Banner(id) {

        companion object
    }
}
