package com.obvador.platform.view.content.stories.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.core.ui.compose.KoinAware

/**
 * API definition to display the stories progress composable
 */
interface StoriesProgressComponent : KoinAware {

    /**
     * @param modifier: Modifier to use when drawing the composable
     * @param progress: The float indicating the progress of the stories
     * @param count: How many stories are there in the stories flow
     * @param index: In which stories's page point is the stories flow currently at
     */
    @Composable
    fun renderProgress(
        modifier: Modifier,
        progress: Float,
        count: Int,
        index: Int
    )
}
