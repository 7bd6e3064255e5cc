package com.obvador.platform.view.content.usergeneratedcontent.view

import android.content.Context
import android.util.Log
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentAction

/**
 * Log tag to display when user generated content events cannot be handled
 */
private val tag = DefaultCustomUiUserGeneratedContentEventHandler::class.java.simpleName

/**
 * Default implementation of a [UserGeneratedContentEventHandler].
 * In order to be able to use this instance, users needs to
 * instantiate and override this with koin or other DI
 */
internal class DefaultCustomUiUserGeneratedContentEventHandler : UserGeneratedContentEventHandler {

    /**
     * Only logs an error; the action is dropped until a DI binding supplies another
     * UserGeneratedContentEventHandler.
     */
    override fun handleEvent(context: Context, event: UserGeneratedContentAction.CustomEvent) {
        Log.e(tag, "CustomUiUserGeneratedContentEventHandler not replaced")
    }
}
