package com.obvador.platform.view.content.stories.model

/**
 * Data class that represents the state of the stories.
 *
 * @property isViewResumed Whether the view is in a resumed state or not.
 * @property isManuallyPaused Whether the views were paused by user interaction.
 * @property isCarouselShowing Whether the carousel with stories is showing or it is collapsed.
 * @property isSoundEnabled Whether the sound is enabled or not.
 * @property uiStory The current UI story being shown.
 * @property customState Specific state that can be included when custom wrappers over stories are implemented.
 */
data class UiStoriesState(
    val isViewResumed: Boolean = false,
    val isManuallyPaused: Boolean = false,
    val isCarouselShowing: Boolean = false,
    val isSoundEnabled: Boolean = false,
    val uiStory: StoryItem? = null,
    val customState: Any? = null
)
