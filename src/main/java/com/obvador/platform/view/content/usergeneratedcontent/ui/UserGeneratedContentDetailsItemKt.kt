package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia
import org.koin.java.KoinJavaComponent

/**
 * A [Composable] to render an Ugc Detail.
 */
@Composable
fun UserGeneratedContentDetailsItem(
    modifier: Modifier = Modifier,
    item: UgcMedia,
    showDetails: Boolean,
    isActive: Boolean,
    shopAction: () -> Unit,
) {
    // The item view is fetched from Koin on each composition, so rebinding
    // UserGeneratedContentItemView changes how items render.
    val view = KoinJavaComponent.getKoin().get<UserGeneratedContentItemView>()
    view.renderItem(modifier, item, showDetails, isActive, shopAction)
}
