package com.obvador.platform.core.ui.compose.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obvador.platform.core.ui.compose.AppStyleHolder
import com.obvador.platform.core.ui.compose.paddingSmall
import com.obvador.platform.core.ui.compose.toComposeColor
import kotlin.math.roundToInt

/**
 * A dot for each of [pageCount] pages, in the app style's pager indicator colours: the page shown
 * (the current page moved on by the scroll offset, once past half way) in the selected colour.
 */
@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    currentPage: Int,
    currentPageOffset: Float
) {
    val style = AppStyleHolder.appStyleLocal.current.pagerIndicator
    val shownPage = (currentPage + currentPageOffset).roundToInt()
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(paddingSmall)) {
        repeat(pageCount) { page ->
            val color = if (page == shownPage) style.selectedColor else style.normalColor
            Box(modifier = Modifier.size(8.dp).background(color.toComposeColor(), CircleShape))
        }
    }
}
