package com.obvador.platform.view.content.usergeneratedcontent.view

import android.content.Context
import android.util.Log
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentEvent

/**
 * Log tag to display when user generated content report events cannot be handled
 */
private val tag = DefaultCustomUiReportContentEventHandler::class.java.simpleName

/**
 * Default implementation of a [UserGeneratedContentReportHandler].
 * In order to be able to use this instance, users needs to
 * instantiate and override this with koin or other DI
 */
internal class DefaultCustomUiReportContentEventHandler : UserGeneratedContentReportHandler {

    /**
     * Only logs an error; the event is dropped until a DI binding supplies another
     * UserGeneratedContentReportHandler.
     */
    override fun handleEvent(context: Context, event: UserGeneratedContentEvent.CustomEvent) {
        Log.e(tag, "CustomUiReportContentEventHandler not replaced")
    }
}
