package com.obvador.platform.view.content.stories.ui

import android.app.Activity
import com.obvador.platform.view.content.stories.model.UiStoryCardAction

/**
 * Handles the custom actions of story cards, which an app defines with its own card data.
 */
interface StoriesUi {

    fun handleCustomEvent(activity: Activity, event: UiStoryCardAction.CustomEvent)
}
