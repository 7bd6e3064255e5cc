package com.obvador.platform.view.content.stories.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.java.KoinJavaComponent

/**
 * Composable that delegates rendering the progress indicator UI to [StoriesProgressComponent]
 * @param modifier: Modifier to use when drawing the composable
 * @param progress: The float indicating the progress of the stories
 * @param count: How many stories are there in the stories flow
 * @param index: In which stories's page point is the stories flow currently at
 */
@Composable
fun StoriesProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float,
    count: Int,
    index: Int
) {
    // The implementation is looked up from Koin each time this recomposes. get() throws when no
    // StoriesProgressComponent binding is registered, so one must be declared before this is
    // shown.
    val component: StoriesProgressComponent = KoinJavaComponent.getKoin().get()
    component.renderProgress(
        modifier = modifier,
        progress = progress,
        count = count,
        index = index
    )
}
