package com.obvador.platform.view.content.stories.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.paddingSmall

/**
 * [StoriesProgressComponent] implementation: a bar a card, full for the cards before the current
 * one and at the timer's progress for the current one.
 */
open class PoqStoriesProgress : StoriesProgressComponent {

    /**
     * @see StoriesProgressComponent.renderProgress
     */
    @Composable
    override fun renderProgress(modifier: Modifier, progress: Float, count: Int, index: Int) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(paddingSmall)) {
            repeat(count) { card ->
                LinearProgressIndicator(
                    progress = if (card < index) 1f else if (card == index) progress else 0f,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
