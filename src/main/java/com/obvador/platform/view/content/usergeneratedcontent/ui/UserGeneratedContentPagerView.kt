/*
 * Contract for a paged viewer over items, driven by a UgcScreenState and an Accompanist PagerState
 * that the caller creates and passes in.
 */
package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcScreenState

interface UserGeneratedContentPagerView: KoinAware {
    /**
     * The callbacks report an item click, closing, a tapped URL string, and a list of strings for
     * the products action.
     */
    @Composable
    fun renderPager(
        modifier: Modifier,
        state: UgcScreenState,
        pagerState: PagerState,
        onItemClick: (UgcMedia) -> Unit,
        onClose: () -> Unit,
        onUrlClick: (String) -> Unit,
        onProductsClick: (List<String>) -> Unit)
}
