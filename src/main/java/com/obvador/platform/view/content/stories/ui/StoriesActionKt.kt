package com.obvador.platform.view.content.stories.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.java.KoinJavaComponent

/**
 * Composable that delegates the rendering of a stories action button to [StoriesActionComponent]
 * @param modifier: Modifier to use when drawing the Button component
 * @param label: The string text to display on the button
 * @param onClick: Lambda to be executed when the action is clicked
 */
@Composable
fun StoriesAction(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit
) {
    // The component is looked up from Koin on every recomposition. get() throws if no
    // StoriesActionComponent is registered.
    val component: StoriesActionComponent = KoinJavaComponent.getKoin().get()
    component.renderAction(
        modifier = modifier,
        label = label,
        onClick = onClick
    )
}
