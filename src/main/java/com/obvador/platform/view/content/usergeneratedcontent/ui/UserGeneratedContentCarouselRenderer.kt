/*
 * Contract for drawing a carousel of posts from a UgcScreenState as Compose UI. The renderer
 * reports the row's scroll state, whether any posts exist, and taps back to the caller.
 */
package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcScreenState

/**
 * id and title may be null. itemClicked receives an Int alongside the tapped UgcMedia.
 */
interface UserGeneratedContentCarouselRenderer: KoinAware {
    /**
     * The default renderer passes the tapped post's index in the row as the Int.
     */
    @Composable
    fun renderCarousel(
        modifier: Modifier,
        id: String?,
        title: String?,
        state: UgcScreenState,
        onLazyItemChanged: (LazyListState) -> Unit,
        onBooleanChanged: (Boolean) -> Unit,
        itemClicked: (Int, UgcMedia) -> Unit
    )
}
