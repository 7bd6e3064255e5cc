/*
 * Draws one carousel tile for a UgcMedia item. It is a clickable box with ripple feedback that
 * holds the media image at a fixed dimension size. A centred white play icon is laid over the
 * image only when the item is a UgcVideo. Test tags come from the item id: an id of "42" gives the
 * tags "42", "42imageTag" and "42videoTag". The class implements the interface that
 * UserGeneratedContentCarouselItem looks up from Koin.
 */
package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.core.ui.compose.image.PoqImage
import com.obvador.platform.view.content.usergeneratedcontent.R
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia

internal class PoqUserGeneratedContentCarouselItem: UserGeneratedContentCarouselItemView, KoinAware {
    /**
     * The caller's onClick goes straight to clickable. remember keeps the same
     * MutableInteractionSource across recompositions, so the ripple's press state is not reset
     * while a press is under way.
     */
    @Composable
    override fun renderCarouselItem(modifier: Modifier, uiUserGeneratedContentItem: UgcMedia, onClick: () -> Unit) {
            // The caller's modifier comes first, then click handling, then the id tag. Box stacks
            // its children, so the play icon is drawn over the image.
            Box(modifier = modifier
                .clickable(
                    indication = ripple(),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onClick
                )
                .testTag(uiUserGeneratedContentItem.id)) {

                // Main image
                PoqImage(
                    Modifier
                        .size(dimensionResource(id = R.dimen.ugc_carousel_item_size))
                        .testTag(uiUserGeneratedContentItem.id + "imageTag"),
                    uiUserGeneratedContentItem.mediaUrl
                )

                // Play icon for video type
                if (uiUserGeneratedContentItem is UgcMedia.UgcVideo) {
                    // The icon is aligned to the centre of the Box and sized separately from the
                    // image. The content description labels it for accessibility services.
                    Icon(
                        painter = painterResource(id = R.drawable.video_icon),
                        contentDescription = stringResource(id = R.string.click_to_reproduce),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(dimensionResource(id = R.dimen.ugc_play_icon_size))
                            .testTag(uiUserGeneratedContentItem.id + "videoTag"),
                        tint = Color.White,
                    )
                }
            }
    }
}
