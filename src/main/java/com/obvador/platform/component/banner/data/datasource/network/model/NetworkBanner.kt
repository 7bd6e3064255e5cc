package com.obvador.platform.component.banner.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * It contains [NetworkBanner] data.
 *
 * @property id Identifier of [NetworkBanner].
 * @property title Title of [NetworkBanner].
 * @property description Description of [NetworkBanner].
 * @property body Body of [NetworkBanner].
 * @property url Url of [NetworkBanner].
 * @property width Width of [NetworkBanner].
 * @property height Height of [NetworkBanner].
 * @property sortIndex Sort index of [NetworkBanner].
 * @property publishedDate Published date of [NetworkBanner].
 * @property contentType Content type of [NetworkBanner].
 * @property actionType Action type of [NetworkBanner].
 * @property actionParameter Action parameter of [NetworkBanner].
 * @property isFeatured Is featured of [NetworkBanner].
 * @property showOnFirstLaunchOnly This defines if the [NetworkBanner] is shown on first launch only.
 * @property categoryType Category type of [NetworkBanner].
 * @property paddingLeft Padding left of [NetworkBanner].
 * @property paddingRight Padding right of [NetworkBanner].
 * @property paddingTop Padding top of [NetworkBanner].
 * @property paddingBottom Padding bottom of [NetworkBanner].
 * @property carouselItems Carousel items of [NetworkBanner].
 * @property albums Albums of [NetworkBanner].
 * @property tags Tags of [NetworkBanner].
 * @property customData Custom data of [NetworkBanner].
 */
@JsonClass(generateAdapter = true)
@Keep
data class NetworkBanner(
    val id: Int?,
    val title: String?,
    val description: String?,
    val body: String?,
    val url: String?,
    val width: Int?,
    val height: Int?,
    val sortIndex: Int?,
    val publishedDate: String?,
    val contentType: String?,
    val actionType: String?,
    val actionParameter: String?,
    val isFeatured: Boolean?,
    val showOnFirstLaunchOnly: Boolean?,
    val categoryType: String?,
    val paddingLeft: Int?,
    val paddingRight: Int?,
    val paddingTop: Int?,
    val paddingBottom: Int?,
    val carouselItems: List<NetworkCarouselItem>?,
    val albums: List<String>?,
    val tags: List<String>?,
    val customData: Map<String, Any>?
)
