package com.obvador.platform.view.content.banner.model

import com.obvador.platform.component.banner.domain.model.ItemCustomData
import com.obvador.platform.component.links.domain.model.DeepLink

/**
 * Ui model for an item displayed inside of an image carousel
 * @property id Unique identifier for this banner item
 * @property imageUrl Image URL to be displayed
 * @property title Title of the image
 * @property deepLink Deep link for navigation when clicked
 * @property customData Item-specific custom data
 */

public data class UiImageCarouselItem(
    val id: String,
    val imageUrl: String,
    val title: String?,
    val deepLink: DeepLink?,
    val customData: ItemCustomData? = null
)
