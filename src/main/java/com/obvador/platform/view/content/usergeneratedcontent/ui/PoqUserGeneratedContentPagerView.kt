/*
 * Draws the details screen as a full-screen horizontal pager over the loaded posts, with close and
 * report buttons on top. Nothing renders until the screen state is Data. A launched effect reports
 * the post on the current page to onItemClick whenever the page or the number of loaded posts
 * changes, skipping the post it reported last.
 */
package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.obvador.platform.core.ui.compose.button.PoqIconButton
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.view.content.usergeneratedcontent.R
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcScreenState

/**
 * Default renderer of the details screen: a full-screen pager of the posts, with close and report buttons over it.
 * It reaches callers through the UserGeneratedContentPagerView interface.
 */
internal class PoqUserGeneratedContentPagerView : UserGeneratedContentPagerView {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    override fun renderPager(
        modifier: Modifier,
        state: UgcScreenState,
        pagerState: PagerState,
        onItemClick: (UgcMedia) -> Unit,
        onClose: () -> Unit,
        onUrlClick: (String) -> Unit,
        onProductsClick: (List<String>) -> Unit
    ) {
        val data = state as? UgcScreenState.Data ?: return
        val posts = data.pagingItems.collectAsLazyPagingItems()

        // Each post that the fan swipes to is handed on once.
        val lastHandedId = remember { arrayOfNulls<String>(1) }
        // The remembered one-slot array holds the last reported id for as long as the pager stays
        // composed. Swiping from post A to post B reports B. A later page load that only raises
        // itemCount reruns the effect, finds B again and reports nothing. Swiping back to A
        // reports A again, since only the last id is kept.
        LaunchedEffect(pagerState.currentPage, posts.itemCount) {
            // peek reads an already loaded item without making the paging list fetch more. The
            // bound check skips a page index past the loaded count, for example page 5 when 3
            // items are loaded.
            if (pagerState.currentPage < posts.itemCount) posts.peek(pagerState.currentPage)?.let { post ->
                if (post.id != lastHandedId[0]) {
                    lastHandedId[0] = post.id
                    onItemClick(post)
                }
            }
        }

        Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
            HorizontalPager(count = posts.itemCount, state = pagerState) { page ->
                posts[page]?.let { post ->
                    UserGeneratedContentDetailsItem(
                        item = post,
                        showDetails = true,
                        isActive = page == pagerState.currentPage,
                        shopAction = { onProductsClick(post.productIds) },
                    )
                }
            }
            PoqIconButton(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(id = R.string.ugc_close),
                modifier = Modifier.align(Alignment.TopStart).padding(paddingDefault()),
                onClick = onClose
            )
            // The report button sends the current post's id through onUrlClick. It does nothing
            // when the current page has no loaded item.
            PoqIconButton(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = stringResource(id = R.string.ugc_report),
                modifier = Modifier.align(Alignment.TopEnd).padding(paddingDefault()).testTag("report"),
                onClick = {
                    if (pagerState.currentPage < posts.itemCount) posts.peek(pagerState.currentPage)?.let { onUrlClick(it.id) }
                }
            )
        }
    }
}
