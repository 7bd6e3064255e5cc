/*
 * Entry point for the carousel. It resolves UserGeneratedContentCarouselRenderer from Koin and
 * forwards each argument to renderCarousel.
 */
package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcScreenState
import org.koin.java.KoinJavaComponent

/**
 * id and title default to null, and both change callbacks default to no-ops, so a caller only has
 * to supply state and itemClicked.
 */
@Composable
fun UserGeneratedContentCarousel(
    modifier: Modifier = Modifier,
    id: String? = null,
    title: String? = null,
    state: UgcScreenState,
    onLazyItemChanged: (LazyListState) -> Unit = {},
    onBooleanChanged: (Boolean) -> Unit = {},
    itemClicked: (Int, UgcMedia) -> Unit,
) {
    // The arguments are passed by position, so their order must match the parameter order of
    // renderCarousel.
    KoinJavaComponent.getKoin().get<UserGeneratedContentCarouselRenderer>()
        .renderCarousel(modifier, id, title, state, onLazyItemChanged, onBooleanChanged, itemClicked)
}
