/*
 * Adds a display overload that hands the pager arguments to whichever
 * PoqProductImageViewPagerContract Koin provides.
 */
package com.obvador.platform.core.ui.compose.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import org.koin.java.KoinJavaComponent

/**
 * Display product image view pager.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun display(modifier: Modifier = Modifier,
            pagerState: PagerState,
            images: List<String>,
            onImageClick: () -> Unit) {
    // The lookup runs on every composition, so a binding must already be registered.
    KoinJavaComponent.getKoin().get<PoqProductImageViewPagerContract>().renderPager(modifier = modifier,
        pagerState = pagerState,
        images = images, onImageClick = onImageClick) }
