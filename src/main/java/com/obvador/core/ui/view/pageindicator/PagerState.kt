/*
 * Snapshot of page count and scroll position drawn by the indicator.
 */
package com.obvador.core.ui.view.pageindicator

internal data class PagerState(
    val pageCount: Int = 0,
    val currentPage: Int = 0,
    val currentPageOffset: Float = 0f
)
