/*
 * Feeds the pager state's page count, current page and scroll offset into the shared
 * PagerIndicator, so the indicator redraws as the pager is swiped between pages.
 */
package com.obvador.platform.core.ui.compose.pager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * The [PagerIndicator] of a horizontal pager, following [pagerState].
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PoqHorizontalPagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState
) {
    PagerIndicator(
        modifier = modifier,
        pageCount = pagerState.pageCount,
        currentPage = pagerState.currentPage,
        currentPageOffset = pagerState.currentPageOffset
    )
}
