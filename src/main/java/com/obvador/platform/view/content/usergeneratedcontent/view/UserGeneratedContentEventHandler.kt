package com.obvador.platform.view.content.usergeneratedcontent.view

import android.content.Context
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentAction

/**
 * Interface used for handling a given [event] inside a given [context]
 */
interface UserGeneratedContentEventHandler {

    /**
     * Handles the given [event] inside a given [context]
     *
     * @param context the context where the event was triggered from
     * @param event the event which needs to be handled
     */
    fun handleEvent(context: Context, event: UserGeneratedContentAction.CustomEvent)
}
