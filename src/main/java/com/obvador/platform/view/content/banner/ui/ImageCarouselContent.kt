/*
 * Defines the rendering contract that ImageCarousel looks up through Koin, so the carousel layout
 * can be swapped by binding another implementation.
 */
package com.obvador.platform.view.content.banner.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.platform.view.content.banner.model.UiImageCarouselItem

internal interface ImageCarouselContent : KoinAware {

    /**
     * The LazyListState comes from the caller, so the caller, not the implementation, owns the
     * scroll position.
     */
    @Suppress("LongParameterList")
    @Composable
    fun showImageCarousel(
        modifier: Modifier,
        state: LazyListState,
        imageCarousel: BannerItem.ImageCarousel,
        onClick: (UiImageCarouselItem) -> Unit
    )
}
