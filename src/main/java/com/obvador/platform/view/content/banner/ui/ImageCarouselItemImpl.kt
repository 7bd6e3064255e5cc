/*
 * Default tile layout: a clickable Column showing a square remote image with an optional one-line
 * title below it. A tap anywhere on the tile calls onClick with this tile's item, so the parent
 * carousel can tell which entry was chosen.
 */
package com.obvador.platform.view.content.banner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import com.obvador.platform.core.ui.compose.image.PoqImage
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.core.ui.compose.paddingSmall
import com.obvador.platform.view.content.banner.R
import com.obvador.platform.view.content.banner.model.UiImageCarouselItem

internal class ImageCarouselItemImpl : ImageCarouselItemContent {

    @Composable
    override fun showImageCarouselItem(
        modifier: Modifier,
        item: UiImageCarouselItem,
        onClick: (UiImageCarouselItem) -> Unit
    ) {

        Column(
            modifier = modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onClick(item) }
                )
                .padding(paddingDefault()),
            verticalArrangement = Arrangement.Center
        ) {
            // The same size sets the square image and limits the title's width, so a title wider
            // than the image is ellipsized rather than stretching the tile.
            val imageSize = dimensionResource(R.dimen.bannerImageSize)

            PoqImage(
                modifier = Modifier
                    .size(imageSize),
                url = item.imageUrl
            )
            // A null title emits no Text, which leaves the tile as the image plus padding.
            item.title
                ?.let {
                    Text(
                        modifier = Modifier
                            .width(imageSize)
                            .padding(vertical = paddingSmall()),
                        text = it,
                        style = MaterialTheme.typography.subtitle2,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
        }
    }
}
