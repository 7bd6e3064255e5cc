/*
 * Rendering contract for a single carousel tile, bound in Koin and resolved by ImageCarouselItem;
 * the default implementation reports a tap by passing the same item back to onClick.
 */
package com.obvador.platform.view.content.banner.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.content.banner.model.UiImageCarouselItem

internal interface ImageCarouselItemContent : KoinAware {

    @Composable
    fun showImageCarouselItem(
        modifier: Modifier,
        item: UiImageCarouselItem,
        onClick: (UiImageCarouselItem) -> Unit
    )
}
