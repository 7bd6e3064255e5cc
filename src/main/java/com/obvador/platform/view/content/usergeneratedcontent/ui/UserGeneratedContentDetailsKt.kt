package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcScreenState
import org.koin.java.KoinJavaComponent

/**
 * A Composable that displays a view pager with the list of Content to display in a UI Block of content. This Pager will contain the detailed info
 * for each Media content in the selected Carousel.
 *
 * @param state Screen state with the content to display.
 * @param pagerState Pager controller.
 * @param closeScreen Action when closing the pager.
 * @param reportContent Action triggered to report content.
 * @param shopAction Action triggered to shop using specific items in the content.
 *
 */
@ExperimentalPagerApi
@Composable
fun UserGeneratedContentDetails(
    modifier: Modifier = Modifier,
    state: UgcScreenState,
    pagerState: PagerState,
    swipedItem: (UgcMedia) -> Unit,
    closeScreen: () -> Unit,
    reportContent: (String) -> Unit,
    shopAction: (List<String>) -> Unit,
) {
    // Rendering is delegated to whatever UserGeneratedContentPagerView Koin supplies. It
    // is looked up on each composition, so a missing binding fails here when this composes.
    val view = KoinJavaComponent.getKoin().get<UserGeneratedContentPagerView>()
    // All arguments pass through unchanged, so the contract implementation decides when each
    // callback fires.
    view.renderPager(modifier, state, pagerState, swipedItem, closeScreen, reportContent, shopAction)
}
