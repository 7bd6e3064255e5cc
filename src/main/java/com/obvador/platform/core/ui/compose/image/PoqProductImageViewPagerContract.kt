package com.obvador.platform.core.ui.compose.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * Contract to display a product image view pager.
 */
@Suppress("KDOCExistence")
interface PoqProductImageViewPagerContract : KoinAware {

    /**
     * Render product image pager view.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Suppress("KDOCExistence")
    @Composable
    fun renderPager(
        modifier: Modifier,
        pagerState: PagerState,
        images: List<String>,
        onImageClick: () -> Unit
    )
}
