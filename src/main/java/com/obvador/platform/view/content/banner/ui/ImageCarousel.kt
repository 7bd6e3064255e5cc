/*
 * Public composable entry point for an image carousel. It resolves the ImageCarouselContent
 * binding from Koin's global container on every composition and hands all arguments to it
 * unchanged, so the layout itself lives in whichever implementation is registered.
 */
package com.obvador.platform.view.content.banner.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.platform.view.content.banner.model.UiImageCarouselItem
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Koin's get throws if no ImageCarouselContent definition is registered, so the module must be
 * loaded before this is first composed.
 */
@Suppress("LongParameterList")
@Composable
fun ImageCarousel(
    modifier: Modifier = Modifier,
    state: LazyListState,
    imageCarousel: BannerItem.ImageCarousel,
    onClick: (UiImageCarouselItem) -> Unit
) = getKoin().get<ImageCarouselContent>()
    .showImageCarousel(
        modifier = modifier,
        state = state,
        imageCarousel = imageCarousel,
        onClick = onClick
    )
