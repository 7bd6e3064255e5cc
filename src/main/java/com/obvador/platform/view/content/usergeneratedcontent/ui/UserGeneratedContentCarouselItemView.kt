/*
 * Contract for drawing one carousel tile from a UgcMedia item. PoqUserGeneratedContentCarouselItem
 * implements it, and UserGeneratedContentCarouselItem looks it up through Koin.
 */
package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia

interface UserGeneratedContentCarouselItemView: KoinAware {
    /**
     * In the implementation shown, onClick is attached to the tile's click handling with a ripple.
     */
    @Composable
    fun renderCarouselItem(modifier: Modifier, uiUserGeneratedContentItem: UgcMedia, onClick: () -> Unit)
}
