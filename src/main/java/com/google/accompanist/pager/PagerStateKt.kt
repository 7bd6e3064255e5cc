/*
 * Creates a PagerState starting at initialPage, saved and restored through PagerState.Saver.
 */
package com.google.accompanist.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberPagerState(initialPage: Int = 0): PagerState {
    return rememberSaveable(saver = PagerState.Saver) {
        PagerState(initialPage)
    }
}
