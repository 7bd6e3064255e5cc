/*
 * Public composable for one carousel tile: it resolves ImageCarouselItemContent from Koin's global
 * container on each call and forwards the modifier, item and click callback unchanged.
 */
package com.obvador.platform.view.content.banner.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.view.content.banner.model.UiImageCarouselItem
import org.koin.java.KoinJavaComponent.getKoin

@Composable
fun ImageCarouselItem(
    modifier: Modifier = Modifier,
    item: UiImageCarouselItem,
    onClick: (UiImageCarouselItem) -> Unit
) = getKoin().get<ImageCarouselItemContent>()
    .showImageCarouselItem(
        modifier = modifier,
        item = item,
        onClick = onClick
    )
