package com.obvador.platform.component.stories.domain.model

/**
 * Custom data a client attaches to a [StoryAction].
 */
interface StoryActionCustomData : CustomData
