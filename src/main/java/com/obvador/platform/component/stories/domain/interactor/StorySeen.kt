/*
 * Identifies a seen story by id, with optional custom data.
 */
package com.obvador.platform.component.stories.domain.interactor

import com.obvador.platform.component.stories.domain.model.CustomData

data class StorySeen(
    val storyId: String,
    val customData: CustomData? = null
)
