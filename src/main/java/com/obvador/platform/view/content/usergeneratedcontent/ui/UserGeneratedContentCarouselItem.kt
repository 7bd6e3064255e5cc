/*
 * Wrapper that resolves UserGeneratedContentCarouselItemView from Koin, for which
 * PoqUserGeneratedContentCarouselItem is one implementation, and hands it the drawing of a single
 * tile.
 */
package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia
import org.koin.java.KoinJavaComponent

@Composable
fun UserGeneratedContentCarouselItem(
    modifier: Modifier = Modifier,
    uiUserGeneratedContentItem: UgcMedia,
    onClick: () -> Unit
) {
    // Named arguments keep this call correct even if the interface reorders its parameters.
    KoinJavaComponent.getKoin().get<UserGeneratedContentCarouselItemView>().renderCarouselItem(
        modifier = modifier,
        uiUserGeneratedContentItem = uiUserGeneratedContentItem,
        onClick = onClick
    )
}
