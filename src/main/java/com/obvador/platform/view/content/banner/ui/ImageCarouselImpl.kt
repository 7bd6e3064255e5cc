/*
 * Default carousel layout: a Column holding an optional one-line title above a horizontal LazyRow.
 * Each entry of imageCarousel.items is drawn by ImageCarouselItem, and the shared onClick callback
 * is passed down to every tile. The caller's LazyListState drives the row's scrolling.
 */
package com.obvador.platform.view.content.banner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.platform.view.content.banner.model.UiImageCarouselItem

internal class ImageCarouselImpl : ImageCarouselContent {

    @Composable
    override fun showImageCarousel(
        modifier: Modifier,
        state: LazyListState,
        imageCarousel: BannerItem.ImageCarousel,
        onClick: (UiImageCarouselItem) -> Unit
    ) {

        // Only vertical padding is added here; the row runs to the horizontal edges, and each
        // tile's own padding spaces the items apart.
        Column(
            modifier = modifier
                .padding(vertical = paddingDefault()),
            verticalArrangement = Arrangement.Center
        ) {
            // When title is null, no Text is emitted and the row sits right under the top padding;
            // a long title is cut to one line with an ellipsis.
            imageCarousel.title
                ?.let {
                    Text(
                        modifier = Modifier.padding(paddingDefault()),
                        text = it,
                        style = MaterialTheme.typography.subtitle1,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            LazyRow(
                state = state
            ) {
                // No key is supplied, so items are tracked by index; if the list is reordered,
                // per-item state follows positions. An empty list gives an empty row, while the
                // title still shows.
                items(imageCarousel.items) { item: UiImageCarouselItem ->
                    ImageCarouselItem(
                        item = item,
                        onClick = onClick
                    )
                }
            }
        }
    }
}
