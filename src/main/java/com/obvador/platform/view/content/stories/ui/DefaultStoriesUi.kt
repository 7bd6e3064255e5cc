package com.obvador.platform.view.content.stories.ui

import android.app.Activity
import android.util.Log
import com.obvador.platform.view.content.stories.model.UiStoryCardAction

/**
 * Log tag to display when a custom story action cannot be handled
 */
private val tag = DefaultStoriesUi::class.java.simpleName

/**
 * Default [StoriesUi]: an app that sends custom card actions binds its own in Koin.
 */
internal class DefaultStoriesUi : StoriesUi {

    override fun handleCustomEvent(activity: Activity, event: UiStoryCardAction.CustomEvent) {
        Log.e(tag, "StoriesUi not replaced")
    }
}
