/*
 * Shows product image urls in a horizontal pager with a page indicator laid over its bottom edge.
 * Each page calls display(url), which resolves the single-image renderer from Koin and applies the
 * settings aspect ratio. The caller owns the PagerState, and the pager and indicator share it, so
 * they stay in step.
 */
package com.obvador.platform.core.ui.compose.image

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.core.ui.compose.pager.PoqHorizontalPagerIndicator

@Suppress("KDOCExistence")
class PoqProductImageViewPagerImpl : PoqProductImageViewPagerContract {

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    override fun renderPager(
        modifier: Modifier,
        pagerState: PagerState,
        images: List<String>,
        onImageClick: () -> Unit
    ) {

        Box(
            modifier = modifier
        ) {
            // One page per url, and page indexes the list directly. The click sits on the whole
            // pager, so onImageClick gets no page; callers read it from pagerState. The remembered
            // interaction source persists across recompositions.
            HorizontalPager(count = images.size,
                modifier = Modifier.clickable(
                    indication = ripple(),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onImageClick
                ),
                state = pagerState
            ) { page ->
                display(url = images[page])
            }
            // Declared after the pager in the Box, so it draws on top, anchored bottom-centre
            // above default padding.
            PoqHorizontalPagerIndicator(
                modifier = Modifier
                    .padding(bottom = paddingDefault())
                    .align(alignment = Alignment.BottomCenter),
                pagerState = pagerState
            )
        }
    }
}
